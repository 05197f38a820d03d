/*
 * View binding for a rating form rooted in a RelativeLayout. It holds a text input, a submit view,
 * an upload area, a RatingView and three text views. bind requires eight children, including
 * layout_star. The constructor accepts layout_star but keeps no field for it, so callers cannot
 * reach it through the binding. A missing child makes bind throw a NullPointerException naming it.
 */
package app.service.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.norranix.app.common.ui.view.RatingView;
import cn.norranix.app.service.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;

import androidx.viewbinding.ViewBinding;

public final class RatingFormBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;


    @NonNull
    public final EditText content;
    @NonNull
    public final LoadingTextView submitView;
    @NonNull
    public final RelativeLayout uploadPicLayout;
    @NonNull
    public final RatingView ratingView;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView photoNum;
    @NonNull
    public final TextView wordCount;

    /**
     * layoutStar is accepted but not stored. Only seven child references are kept.
     */
    public RatingFormBinding(@NonNull RelativeLayout view, @NonNull EditText edtContent,
            @NonNull LinearLayout layoutStar, @NonNull LoadingTextView ltvSubmit,
            @NonNull RelativeLayout rlUploadPic, @NonNull RatingView rvRating,
            @NonNull TextView txtFenshu, @NonNull TextView txtPhotoNum,
            @NonNull TextView txtWord) {
    this.rootView = view;
        this.content = edtContent;
        this.submitView = ltvSubmit;
        this.uploadPicLayout = rlUploadPic;
        this.ratingView = rvRating;
        this.scoreText = txtFenshu;
        this.photoNum = txtPhotoNum;
        this.wordCount = txtWord;
    }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static RatingFormBinding bind(@NonNull View view) {
        int id = R.id.edt_content;
        EditText edtContent = view.findViewById(id);
        if (edtContent != null) {
            // layout_star must exist for bind to succeed, even though the binding keeps no field
            // for it.
            id = R.id.layout_star;
            LinearLayout layoutStar = view.findViewById(id);
            if (layoutStar != null) {
                id = R.id.ltv_submit;
                LoadingTextView ltvSubmit = view.findViewById(id);
                if (ltvSubmit != null) {
                    id = R.id.rl_upload_pic;
                    RelativeLayout rlUploadPic = view.findViewById(id);
                    if (rlUploadPic != null) {
                        id = R.id.rv_rating;
                        RatingView rvRating = view.findViewById(id);
                        if (rvRating != null) {
                            id = R.id.txt_fenshu;
                            TextView txtFenshu = view.findViewById(id);
                            if (txtFenshu != null) {
                                id = R.id.txt_photo_num;
                                TextView txtPhotoNum = view.findViewById(id);
                                if (txtPhotoNum != null) {
                                    id = R.id.txt_word;
                                    TextView txtWord = view.findViewById(id);
                                    if (txtWord != null) {
                                        // Throws ClassCastException if the root is not a
                                        // RelativeLayout.
                                        return new RatingFormBinding((RelativeLayout) view, edtContent, layoutStar, ltvSubmit, rlUploadPic, rvRating, txtFenshu, txtPhotoNum, txtWord);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the id of the failed lookup. For example, a missing rv_rating is named in the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
