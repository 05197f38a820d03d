/*
 * Binds an inflated layout, rooted at a RelativeLayout, to its mail field, an image and a download
 * LoadingTextView. It fails fast when any of these is absent. Callers pass an already inflated
 * view to bind, then use the public fields to read the mail text and drive the download view.
 */
package app.mine.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import cn.norranix.app.mine.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;

public final class MailDownloadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText edtMail;

  @NonNull
  public final LoadingTextView txtDownload;

  public MailDownloadBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtMail,
      @NonNull ImageView img, @NonNull LoadingTextView txtDownload) {
    this.rootView = rootView;
    this.edtMail = edtMail;
    this.txtDownload = txtDownload;
  }

  @NonNull
  public static MailDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The lookups run in a fixed order, and the first null leaves id holding that child's id. For
    // example, if edt_mail exists but img does not, the error names img.
    missingId: {
      id = R.id.edt_mail;
      EditText edtMail = rootView.findViewById(id);
      if (edtMail == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt_download;
      LoadingTextView txtDownload = rootView.findViewById(id);
      if (txtDownload == null) {
        break missingId;
      }

      // The cast comes only after every child is found. A root of another type therefore fails
      // with ClassCastException, not with the missing-view message.
      return new MailDownloadBinding((RelativeLayout) rootView, edtMail, img, txtDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
