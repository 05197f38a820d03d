/*
 * A Glide target that finishes a share once the thumbnail bitmap loads. On success it closes the
 * progress dialog, puts the bitmap on the message as its thumbnail, attaches the message to the
 * request and sends the request through the IWXAPI. On failure it closes the progress dialog and
 * shows a toast. The dialogs, message, request and API object all come from the constructor.
 */
package app.common.click;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import cn.norranix.app.common.R;
import cn.norranix.app.common.ui.dialog.ShareDialog;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class ShareImageTarget extends SimpleTarget<Bitmap> {

    public final ShareDialog shareDialog;

    public final ProgressDialog progressDialog;

    public final WXMediaMessage message;

    public final SendMessageToWX.Req request;

    public final IWXAPI api;

    public ShareImageTarget(ShareDialog shareDialog, ProgressDialog progressDialog,
                            WXMediaMessage message, SendMessageToWX.Req request, IWXAPI api) {
        this.shareDialog = shareDialog;
        this.progressDialog = progressDialog;
        this.message = message;
        this.request = request;
        this.api = api;
    }

    @Override
    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        // Closes the progress dialog before the request is handed to the API.
        progressDialog.dismiss();
        WXMediaMessage wXMediaMessage = message;
        // Changes the message object that was passed in, so the caller's message now carries this
        // thumbnail.
        wXMediaMessage.setThumbImage(resource);
        SendMessageToWX.Req req = request;
        // Assigned only after the thumbnail is set, so the request that is sent carries the
        // message with its image.
        req.message = wXMediaMessage;
        api.sendReq(req);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // No request is sent here. The user sees a short toast shown on the share dialog's
        // activity.
        progressDialog.dismiss();
        Toast.makeText(shareDialog.activity, KotlinExpansionKt.getStringRes(R.string.sharing_failed), Toast.LENGTH_SHORT).show();
    }
}
