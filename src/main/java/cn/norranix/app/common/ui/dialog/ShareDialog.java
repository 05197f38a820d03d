/*
 * Builds a bottom share sheet through DialogHelper and turns a tap into a WeChat SendMessageToWX
 * request. Every button, each extra menu included, first dismisses the sheet through the same
 * DialogHelper and then acts. share takes one of three paths. It sends an image message when
 * imageMode is on and image is set. Otherwise it sends a web page at once when imageUrl is empty,
 * or it first has Glide load a thumbnail while a progress dialog shows. The fields are read when a
 * button is tapped, not when show runs.
 */
package cn.norranix.app.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.click.ShareExtraMenu;
import app.common.click.ShareImageTarget;
import app.dialog.DialogHelper;

import cn.norranix.app.common.R;
import cn.norranix.app.wxapi.UtilsKtKt;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's share sheet: WeChat friend, WeChat moments and the caller's extra menus. A web page is
 * shared with its title, content and a thumbnail loaded from imageUrl; in image mode the bitmap in
 * image is shared instead.
 */
public class ShareDialog {
    /**
     * Thumbnail edge in pixels: it sets the width of the scaled image thumbnail and both sides of
     * the Glide request.
     */
    private static final int THUMB_SIZE = 150;

    public final Activity activity;
    /**
     * show iterates this list, so it must not be null; the one-argument constructor passes an
     * empty list, which adds no extra items.
     */
    public final List<ShareExtraMenu> extraMenus;
    /** Runs when the user picks a WeChat target, e.g. to award points for the share. */
    public final Function0<Unit> onShare;

    /**
     * The text fields start as empty strings instead of null, so the getters and the message
     * fields never see null unless a setter passes it.
     */
    private String title = "";
    private String content = "";
    private String url = "";
    private String imageUrl = "";
    /**
     * Shared only while imageMode is also true; in image mode with image null, share falls through
     * to the web-page path.
     */
    private Bitmap image;
    private boolean imageMode;

    /**
     * No extra menus and no onShare callback.
     */
    public ShareDialog(Activity activity) {
        this(activity, Collections.emptyList(), null);
    }

    public ShareDialog(Activity activity, List<ShareExtraMenu> extraMenus, Function0<Unit> onShare) {
        this.activity = activity;
        this.extraMenus = extraMenus;
        this.onShare = onShare;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public boolean isImageMode() {
        return imageMode;
    }

    public void setImageMode(boolean imageMode) {
        this.imageMode = imageMode;
    }

    /**
     * Shows the sheet at the bottom of the screen.
     */
    public Dialog show() {
        // One helper serves the whole sheet, so every click handler below dismisses the same
        // dialog.
        final DialogHelper dialogHelper = new DialogHelper(activity);
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        ViewGroup menus = root.findViewById(R.id.ll_share_menus);
        root.findViewById(R.id.tv_share_wechat).setOnClickListener(v -> {
            dialogHelper.dismiss();
            share(SendMessageToWX.Req.WXSceneSession);
        });
        root.findViewById(R.id.tv_share_moments).setOnClickListener(v -> {
            dialogHelper.dismiss();
            share(SendMessageToWX.Req.WXSceneTimeline);
        });
        for (final ShareExtraMenu menu : extraMenus) {
            // Inflated against menus with attachToRoot false so the parent's layout params apply,
            // then added in list order.
            TextView item = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_share_menu, menus, false);
            item.setText(menu.title);
            // Puts the menu's drawable resource above the text; 0 leaves the other three sides
            // without a drawable.
            item.setCompoundDrawablesWithIntrinsicBounds(0, menu.image, 0, 0);
            item.setOnClickListener(v -> {
                dialogHelper.dismiss();
                menu.onClick.onClick(v);
            });
            menus.addView(item);
        }
        root.findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dialogHelper.dismiss());
        return dialogHelper.showView(root);
    }

    private void share(int scene) {
        IWXAPI api = UtilsKtKt.getApi();
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        // The send time in milliseconds tags the request, so two shares in the same millisecond
        // get the same tag.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.scene = scene;
        // Runs before any send and before the thumbnail load starts, so it fires even when the
        // load or the send does not go through.
        if (onShare != null) {
            onShare.invoke();
        }
        if (imageMode && image != null) {
            WXMediaMessage message = new WXMediaMessage(new WXImageObject(image));
            // Keeps the aspect ratio. A 600x400 image gives a 150x100 thumbnail, since 150*400/600
            // = 100. The multiply runs before the integer divide, and max(1, width) keeps a zero
            // width from dividing by zero.
            message.setThumbImage(Bitmap.createScaledBitmap(image, THUMB_SIZE, THUMB_SIZE * image.getHeight() / Math.max(1, image.getWidth()), true));
            request.message = message;
            api.sendReq(request);
            return;
        }
        // Web-page path. Image mode also takes it when image is null, and it carries url, title
        // and content.
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = content;
        // With no imageUrl the message goes out without a thumbnail.
        if (TextUtils.isEmpty(imageUrl)) {
            request.message = message;
            api.sendReq(request);
            return;
        }
        // The thumbnail is loaded first; ShareImageTarget sends the request once it is there.
        ProgressDialog progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.msl_loading_tips));
        // override asks Glide for a 150 by 150 target size, which bounds the thumbnail before it
        // reaches WeChat.
        Glide.with(activity).asBitmap().load(imageUrl).override(THUMB_SIZE, THUMB_SIZE)
                .into(new ShareImageTarget(this, progressDialog, message, request, api));
    }
}
