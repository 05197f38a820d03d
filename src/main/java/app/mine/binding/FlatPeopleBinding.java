/*
 * Binds a form laid out in a ConstraintLayout: inputs for name, phone, ID card and profession, an
 * education row with an icon, text and a clickable area, and a confirm button. bind looks up
 * thirteen children by ID in a fixed order and returns a binding only when all are found. The
 * constructor keeps seven of them plus the root. getRoot hands back the view that was passed to
 * bind.
 */
package app.mine.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.mine.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;

import androidx.viewbinding.ViewBinding;

public final class FlatPeopleBinding implements ViewBinding {
    /**
     * Typed as a plain View, so bind accepts any view class with the ID
     * clicker_flat_people_education.
     */
    @NonNull
    public final View clickerView;
    /**
     * Found under the ID tv_confrim. bind assigns the result straight to LoadingTextView, so a
     * plain TextView with that ID throws ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final LoadingTextView confirmButton;
    @NonNull
    public final TextView educationText;
    /**
     * The four inputs are EditText even though their IDs start with tv_. As with confirmButton, a
     * view of the wrong class fails with ClassCastException in bind.
     */
    @NonNull
    public final EditText idcardInput;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText professionInput;

    /**
     * Parameters are positional. The ImageView and the five title TextViews are accepted
     * but not stored.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Arguments are matched only by position, and several neighbours share a type. For example,
     * educationText and educationTitle are both TextView, so swapping them in bind still compiles
     * but stores the title as educationText.
     */
    public FlatPeopleBinding(@NonNull ConstraintLayout rootView, @NonNull View clickerView, @NonNull ImageView educationIcon, @NonNull LoadingTextView confirmButton, @NonNull TextView educationText, @NonNull TextView educationTitle, @NonNull EditText idcardInput, @NonNull TextView idcardTitle, @NonNull EditText nameInput, @NonNull TextView nameTitle, @NonNull EditText phoneInput, @NonNull TextView phoneTitle, @NonNull EditText professionInput, @NonNull TextView professionTitle) {
        this.rootView = rootView;
        this.clickerView = clickerView;
        this.confirmButton = confirmButton;
        this.educationText = educationText;
        this.idcardInput = idcardInput;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.professionInput = professionInput;
    }

    @NonNull
    public static FlatPeopleBinding bind(@NonNull View view) {
        // Holds the ID of the first lookup that returned null. Exactly one failing branch sets it
        // before the shared throw.
        int id;
        // Checks run in declaration order and stop at the first null, so when several views are
        // absent only the earliest is reported. For example, a layout lacking both
        // tv_flat_people_name and tv_flat_people_phone reports tv_flat_people_name.
        View clickerView = view.findViewById(R.id.clicker_flat_people_education);
        if (clickerView != null) {
            ImageView educationIcon = view.findViewById(R.id.iv_flat_people_education);
            if (educationIcon != null) {
                LoadingTextView confirmButton = view.findViewById(R.id.tv_confrim);
                if (confirmButton != null) {
                    TextView educationText = view.findViewById(R.id.tv_flat_people_education);
                    if (educationText != null) {
                        TextView educationTitle = view.findViewById(R.id.tv_flat_people_education_title);
                        if (educationTitle != null) {
                            EditText idcardInput = view.findViewById(R.id.tv_flat_people_idcard);
                            if (idcardInput != null) {
                                TextView idcardTitle = view.findViewById(R.id.tv_flat_people_idcard_title);
                                if (idcardTitle != null) {
                                    EditText nameInput = view.findViewById(R.id.tv_flat_people_name);
                                    if (nameInput != null) {
                                        TextView nameTitle = view.findViewById(R.id.tv_flat_people_name_title);
                                        if (nameTitle != null) {
                                            EditText phoneInput = view.findViewById(R.id.tv_flat_people_phone);
                                            if (phoneInput != null) {
                                                TextView phoneTitle = view.findViewById(R.id.tv_flat_people_phone_title);
                                                if (phoneTitle != null) {
                                                    EditText professionInput = view.findViewById(R.id.tv_flat_people_profession);
                                                    if (professionInput != null) {
                                                        TextView professionTitle = view.findViewById(R.id.tv_flat_people_profession_title);
                                                        if (professionTitle != null) {
                                                            // The root is cast to ConstraintLayout without a
                                                            // check, so a root of another type throws
                                                            // ClassCastException here, after every child was
                                                            // found.
                                                            return new FlatPeopleBinding((ConstraintLayout) view, clickerView, educationIcon, confirmButton, educationText, educationTitle, idcardInput, idcardTitle, nameInput, nameTitle, phoneInput, phoneTitle, professionInput, professionTitle);
                                                        }
                                                        id = R.id.tv_flat_people_profession_title;
                                                    } else {
                                                        id = R.id.tv_flat_people_profession;
                                                    }
                                                } else {
                                                    id = R.id.tv_flat_people_phone_title;
                                                }
                                            } else {
                                                id = R.id.tv_flat_people_phone;
                                            }
                                        } else {
                                            id = R.id.tv_flat_people_name_title;
                                        }
                                    } else {
                                        id = R.id.tv_flat_people_name;
                                    }
                                } else {
                                    id = R.id.tv_flat_people_idcard_title;
                                }
                            } else {
                                id = R.id.tv_flat_people_idcard;
                            }
                        } else {
                            id = R.id.tv_flat_people_education_title;
                        }
                    } else {
                        id = R.id.tv_flat_people_education;
                    }
                } else {
                    id = R.id.tv_confrim;
                }
            } else {
                id = R.id.iv_flat_people_education;
            }
        } else {
            id = R.id.clicker_flat_people_education;
        }
        // getResourceName turns the failing numeric ID into its full resource name, so the message
        // names the missing view instead of giving a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that bind received, as the same ConstraintLayout reference.
        return rootView;
    }
}
