/*
 * Binds a ConstraintLayout holding a logo, a phone label and value, a tips text and a loading send
 * button to typed fields. bind looks up five ids in order and throws on the first one that is
 * absent. Otherwise it casts the root to ConstraintLayout and builds the binding, whose fields
 * never change afterward.
 */
package app.mine.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.mine.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;

public final class CurrentPhoneBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final LoadingTextView sendButton;

    @NonNull
    public final TextView currentPhoneContentText;

    @NonNull
    public final TextView tipsText;

    /**
     * currentPhoneText is accepted but not kept, so the binding exposes four views plus the root;
     * bind still requires currentPhoneText to exist.
     */
    public CurrentPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoImage,
            @NonNull LoadingTextView sendButton, @NonNull TextView currentPhoneText,
            @NonNull TextView currentPhoneContentText, @NonNull TextView tipsText) {
    this.rootView = rootView;
        this.logoImage = logoImage;
        this.sendButton = sendButton;
        this.currentPhoneContentText = currentPhoneContentText;
        this.tipsText = tipsText;
    }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static CurrentPhoneBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_logo;
            ImageView logoImage = rootView.findViewById(id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.ltv_btn;
            // ltv_btn must hold a LoadingTextView; another view class there throws
            // ClassCastException rather than the missing-view error.
            LoadingTextView sendButton = rootView.findViewById(id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.tv_current_phone;
            TextView currentPhoneText = rootView.findViewById(id);
            if (currentPhoneText == null) {
                break missingId;
            }

            id = R.id.tv_current_phone_content;
            TextView currentPhoneContentText = rootView.findViewById(id);
            if (currentPhoneContentText == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tipsText = rootView.findViewById(id);
            if (tipsText == null) {
                break missingId;
            }

            // The root cast comes last, so a wrong root type surfaces only when all five ids are
            // present.
            return new CurrentPhoneBinding((ConstraintLayout) rootView, logoImage, sendButton,
                    currentPhoneText, currentPhoneContentText, tipsText);
        }
        // With tv_tips absent, the fifth check breaks out with id still set to R.id.tv_tips, so
        // the message carries that entry's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
