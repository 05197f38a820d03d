/*
 * Holds typed references to the views of one inflated layout whose root is a StickyScrollView, so
 * callers reach its inputs, pickers, groups, switch and confirm button through fields instead of
 * repeated lookups. The static bind method is the entry point. It looks up every required view ID
 * under the given root in a fixed order, stops at the first one that is not found, and reports
 * that ID's resource name in a NullPointerException. When all are present it passes them to the
 * constructor, which keeps a subset as public final fields plus the root for getRoot. Every field
 * is set once and points at the live views of that single hierarchy.
 */
package app.lease.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.lease.R;
import cn.norranix.app.lease.ui.view.VerifyInputView;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;
import cn.norranix.coresdk.widgets.StickyScrollView;

public final class LeaseInfoBinding implements ViewBinding {
  /**
   * The StickyScrollView that bind cast from its argument. It is the same object as the public
   * scrollView field, so getRoot and scrollView return one view.
   */
  @NonNull
  private final StickyScrollView rootView;

  /**
   * Looked up by R.id.clicker_emergency_contact_relation. It is typed as a plain View, so callers
   * get only View methods on it, such as click listeners and visibility, unless they cast.
   */
  @NonNull
  public final View clickerEmergencyContactRelation;

  @NonNull
  public final View clickerFlatPeopleEducation;

  @NonNull
  public final View clickerOtherRevenueStatus;

  @NonNull
  public final View clickerRevenueStatus;

  @NonNull
  public final View clickerSchoolInYear;

  @NonNull
  public final View clickerSchoolOutYear;

  /**
   * All seven clicker fields are plain View references. Any View subclass carrying the ID
   * satisfies bind's lookup, so changing the widget class in the layout does not break binding.
   */
  @NonNull
  public final View clickerWorkStatus;

  /**
   * A ConstraintLayout Group. Setting visibility on a Group applies it to every view the Group
   * references, so toggling this field shows or hides that whole set together.
   */
  @NonNull
  public final Group groupFlat;

  @NonNull
  public final Group groupInSchoolStudent;

  @NonNull
  public final Group groupOnJobPerson;

  @NonNull
  public final Group groupOther;

  @NonNull
  public final Group groupOutSchoolStudent;

  /**
   * The field and R.id.group_recomender_switch share this spelling, and bind ties the field to
   * that exact ID. Renaming the ID in the layout requires the same change in bind, or binding
   * fails with this name in the error.
   */
  @NonNull
  public final Group groupRecomenderSwitch;

  @NonNull
  public final Group groupRecommender;

  /**
   * Plain View found by R.id.line_recommender. Only its presence and View API are exposed.
   */
  @NonNull
  public final View lineRecommender;

  /**
   * Not looked up by ID. bind casts the root itself, so this is the same object as rootView and as
   * the value getRoot returns.
   */
  @NonNull
  public final StickyScrollView scrollView;

  /**
   * The two radio buttons inside are only checked for presence in bind and are not stored. The
   * current choice can be read through this group's checked button ID, which is matched against
   * R.id.rb_one_person or R.id.rb_two_person.
   */
  @NonNull
  public final RadioGroup rgPeopleNum;

  /**
   * A SwitchCompat whose checked state can be read or observed directly through this field.
   */
  @NonNull
  public final SwitchCompat scMyRecommender;

  /**
   * An EditText. Its getText reflects the live user input each time it is read, not a value
   * captured at bind time. The same holds for every EditText field here.
   */
  @NonNull
  public final EditText tvCompanyAddress;

  @NonNull
  public final EditText tvCompanyName;

  /**
   * Bound to R.id.tv_confrim, a resource ID that uses this spelling. The view is of the app
   * library's LoadingTextView class.
   */
  @NonNull
  public final LoadingTextView tvConfrim;

  @NonNull
  public final EditText tvEmergencyContactName;

  @NonNull
  public final EditText tvEmergencyContactPhone;

  /**
   * Exposed as a TextView, unlike the EditText name and phone fields beside it, so only the
   * TextView API is available through this field.
   */
  @NonNull
  public final TextView tvEmergencyContactRelation;

  @NonNull
  public final TextView tvFlatPeopleEducation;

  @NonNull
  public final EditText tvFlatPeopleIdcard;

  @NonNull
  public final EditText tvFlatPeopleName;

  @NonNull
  public final EditText tvFlatPeoplePhone;

  @NonNull
  public final EditText tvFlatPeopleProfession;

  @NonNull
  public final EditText tvMajor;

  /**
   * Bound to R.id.tv_name_frist. The field name matches that resource entry as written.
   */
  @NonNull
  public final TextView tvNameFrist;

  @NonNull
  public final TextView tvOtherRevenueStatus;

  @NonNull
  public final EditText tvOutMajor;

  @NonNull
  public final EditText tvOutSchoolName;

  @NonNull
  public final TextView tvPhoneEnd;

  /**
   * Bound to R.id.tv_phone_frist. This and tvPhoneEnd are separate TextViews found under their own
   * IDs.
   */
  @NonNull
  public final TextView tvPhoneFrist;

  @NonNull
  public final EditText tvPositionName;

  @NonNull
  public final EditText tvRevenueFrom;

  /**
   * TextView for R.id.tv_revenue_status. The clicker and image views with the matching names are
   * looked up separately, and only the clicker is kept.
   */
  @NonNull
  public final TextView tvRevenueStatus;

  @NonNull
  public final TextView tvSchoolInYear;

  @NonNull
  public final EditText tvSchoolName;

  @NonNull
  public final TextView tvSchoolOutYear;

  @NonNull
  public final TextView tvWorkStatus;

  /**
   * Of the app's VerifyInputView class. bind's assignment casts whatever view has R.id.viv_name to
   * this class.
   */
  @NonNull
  public final VerifyInputView vivName;

  @NonNull
  public final VerifyInputView vivPhone;

  public LeaseInfoBinding(@NonNull StickyScrollView rootView,
      @NonNull Barrier barrierWorkStatus, @NonNull View clickerEmergencyContactRelation,
      @NonNull View clickerFlatPeopleEducation, @NonNull View clickerOtherRevenueStatus,
      @NonNull View clickerRevenueStatus, @NonNull View clickerSchoolInYear,
      @NonNull View clickerSchoolOutYear, @NonNull View clickerWorkStatus, @NonNull Group groupFlat,
      @NonNull Group groupInSchoolStudent, @NonNull Group groupOnJobPerson,
      @NonNull Group groupOther, @NonNull Group groupOutSchoolStudent,
      @NonNull Group groupRecomenderSwitch, @NonNull Group groupRecommender,
      @NonNull ImageView ivEmergencyContactRelation, @NonNull ImageView ivFlatPeopleEducation,
      @NonNull ImageView ivOtherRevenueStatus, @NonNull ImageView ivRevenueStatus,
      @NonNull ImageView ivSchoolInYear, @NonNull ImageView ivSchoolOutYear,
      @NonNull ImageView ivWorkStatus, @NonNull View lineRecommender,
      @NonNull StickyScrollView scrollView,
      @NonNull RadioButton rbOnePerson, @NonNull RadioButton rbTwoPerson,
      @NonNull RadioGroup rgPeopleNum, @NonNull SwitchCompat scMyRecommender,
      @NonNull Space spaceRecommender, @NonNull TextView tvBottomTips,
      @NonNull EditText tvCompanyAddress,
      @NonNull TextView tvCompanyAddressTitle, @NonNull EditText tvCompanyName,
      @NonNull TextView tvCompanyNameTitle, @NonNull LoadingTextView tvConfrim,
      @NonNull EditText tvEmergencyContactName, @NonNull TextView tvEmergencyContactNameTitle,
      @NonNull EditText tvEmergencyContactPhone, @NonNull TextView tvEmergencyContactPhoneTitle,
      @NonNull TextView tvEmergencyContactRelation,
      @NonNull TextView tvEmergencyContactRelationTitle, @NonNull TextView tvEmergencyContactTitle,
      @NonNull TextView tvFlatPeopleEducation, @NonNull TextView tvFlatPeopleEducationTitle,
      @NonNull EditText tvFlatPeopleIdcard, @NonNull TextView tvFlatPeopleIdcardTitle,
      @NonNull TextView tvFlatPeopleInfoTitle, @NonNull EditText tvFlatPeopleName,
      @NonNull TextView tvFlatPeopleNameTitle, @NonNull EditText tvFlatPeoplePhone,
      @NonNull TextView tvFlatPeoplePhoneTitle, @NonNull EditText tvFlatPeopleProfession,
      @NonNull TextView tvFlatPeopleProfessionTitle, @NonNull EditText tvMajor,
      @NonNull TextView tvMajorTitle, @NonNull TextView tvMyRecommenderTitle,
      @NonNull TextView tvNameFrist, @NonNull TextView tvOtherRevenueStatus,
      @NonNull TextView tvOtherRevenueStatusTitle, @NonNull EditText tvOutMajor,
      @NonNull TextView tvOutMajorTitle, @NonNull EditText tvOutSchoolName,
      @NonNull TextView tvOutSchoolNameTitle, @NonNull TextView tvPeopleNumTips,
      @NonNull TextView tvPhoneEnd, @NonNull TextView tvPhoneFrist,
      @NonNull EditText tvPositionName, @NonNull TextView tvPositionNameTitle,
      @NonNull TextView tvRecommenderNameTitle, @NonNull TextView tvRecommenderPhoneTitle,
      @NonNull TextView tvRecommenderTips, @NonNull TextView tvRentPeopleNumTitle,
      @NonNull EditText tvRevenueFrom, @NonNull TextView tvRevenueFromTitle,
      @NonNull TextView tvRevenueStatus, @NonNull TextView tvRevenueStatusTitle,
      @NonNull TextView tvSchoolInYear, @NonNull TextView tvSchoolInYearTitle,
      @NonNull EditText tvSchoolName, @NonNull TextView tvSchoolNameTitle,
      @NonNull TextView tvSchoolOutYear, @NonNull TextView tvSchoolOutYearTitle,
      @NonNull TextView tvWorkStatus, @NonNull TextView tvWorkStatusTitle,
      @NonNull VerifyInputView vivName, @NonNull VerifyInputView vivPhone) {
    // bind passes scrollView as this first argument and again as the scrollView parameter, so both
    // fields end up holding the same object.
    this.rootView = rootView;
    this.clickerEmergencyContactRelation = clickerEmergencyContactRelation;
    this.clickerFlatPeopleEducation = clickerFlatPeopleEducation;
    this.clickerOtherRevenueStatus = clickerOtherRevenueStatus;
    this.clickerRevenueStatus = clickerRevenueStatus;
    this.clickerSchoolInYear = clickerSchoolInYear;
    this.clickerSchoolOutYear = clickerSchoolOutYear;
    this.clickerWorkStatus = clickerWorkStatus;
    this.groupFlat = groupFlat;
    this.groupInSchoolStudent = groupInSchoolStudent;
    this.groupOnJobPerson = groupOnJobPerson;
    this.groupOther = groupOther;
    this.groupOutSchoolStudent = groupOutSchoolStudent;
    this.groupRecomenderSwitch = groupRecomenderSwitch;
    this.groupRecommender = groupRecommender;
    this.lineRecommender = lineRecommender;
    // Same reference as rootView above.
    this.scrollView = scrollView;
    this.rgPeopleNum = rgPeopleNum;
    this.scMyRecommender = scMyRecommender;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyName = tvCompanyName;
    // LoadingTextView found at R.id.tv_confrim.
    this.tvConfrim = tvConfrim;
    this.tvEmergencyContactName = tvEmergencyContactName;
    this.tvEmergencyContactPhone = tvEmergencyContactPhone;
    this.tvEmergencyContactRelation = tvEmergencyContactRelation;
    this.tvFlatPeopleEducation = tvFlatPeopleEducation;
    this.tvFlatPeopleIdcard = tvFlatPeopleIdcard;
    this.tvFlatPeopleName = tvFlatPeopleName;
    this.tvFlatPeoplePhone = tvFlatPeoplePhone;
    this.tvFlatPeopleProfession = tvFlatPeopleProfession;
    this.tvMajor = tvMajor;
    this.tvNameFrist = tvNameFrist;
    this.tvOtherRevenueStatus = tvOtherRevenueStatus;
    this.tvOutMajor = tvOutMajor;
    this.tvOutSchoolName = tvOutSchoolName;
    this.tvPhoneEnd = tvPhoneEnd;
    this.tvPhoneFrist = tvPhoneFrist;
    this.tvPositionName = tvPositionName;
    this.tvRevenueFrom = tvRevenueFrom;
    this.tvRevenueStatus = tvRevenueStatus;
    this.tvSchoolInYear = tvSchoolInYear;
    this.tvSchoolName = tvSchoolName;
    this.tvSchoolOutYear = tvSchoolOutYear;
    this.tvWorkStatus = tvWorkStatus;
    // The two VerifyInputView references are the last fields assigned. Their order in the
    // constructor matches the end of bind's argument list.
    this.vivName = vivName;
    this.vivPhone = vivPhone;
  }

  /**
   * Satisfies the ViewBinding contract. It returns the view given to bind, narrowed to
   * StickyScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public StickyScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates nothing. It expects an already inflated hierarchy whose root is a StickyScrollView,
   * and it returns a fully populated binding or throws. It never returns a partly filled one.
   */
  @NonNull
  public static LeaseInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, the ID that failed is still in
    // scope for the error message below.
    int id;
    // A break jumps past the closing brace of this block. The success path returns from inside it,
    // so the code after the block runs only when a view is missing.
    missingId: {
      // The lookup order decides which ID gets reported. For example, if both tv_confrim and
      // viv_name are absent, the message names tv_confrim, because it is checked first and the
      // loop stops there.
      id = R.id.barrier_work_status;
      // findViewById searches rootView and its descendants and returns null when nothing matches.
      // Its generic result is cast to the declared local type here, so a view with this ID but an
      // incompatible class throws ClassCastException rather than reaching the null check.
      Barrier barrierWorkStatus = rootView.findViewById(id);
      if (barrierWorkStatus == null) {
        break missingId;
      }

      id = R.id.clicker_emergency_contact_relation;
      View clickerEmergencyContactRelation = rootView.findViewById(id);
      if (clickerEmergencyContactRelation == null) {
        break missingId;
      }

      id = R.id.clicker_flat_people_education;
      View clickerFlatPeopleEducation = rootView.findViewById(id);
      if (clickerFlatPeopleEducation == null) {
        break missingId;
      }

      id = R.id.clicker_other_revenue_status;
      View clickerOtherRevenueStatus = rootView.findViewById(id);
      if (clickerOtherRevenueStatus == null) {
        break missingId;
      }

      id = R.id.clicker_revenue_status;
      View clickerRevenueStatus = rootView.findViewById(id);
      if (clickerRevenueStatus == null) {
        break missingId;
      }

      id = R.id.clicker_school_in_year;
      View clickerSchoolInYear = rootView.findViewById(id);
      if (clickerSchoolInYear == null) {
        break missingId;
      }

      id = R.id.clicker_school_out_year;
      View clickerSchoolOutYear = rootView.findViewById(id);
      if (clickerSchoolOutYear == null) {
        break missingId;
      }

      id = R.id.clicker_work_status;
      View clickerWorkStatus = rootView.findViewById(id);
      if (clickerWorkStatus == null) {
        break missingId;
      }

      id = R.id.group_flat;
      Group groupFlat = rootView.findViewById(id);
      if (groupFlat == null) {
        break missingId;
      }

      id = R.id.group_in_school_student;
      Group groupInSchoolStudent = rootView.findViewById(id);
      if (groupInSchoolStudent == null) {
        break missingId;
      }

      id = R.id.group_on_job_person;
      Group groupOnJobPerson = rootView.findViewById(id);
      if (groupOnJobPerson == null) {
        break missingId;
      }

      id = R.id.group_other;
      Group groupOther = rootView.findViewById(id);
      if (groupOther == null) {
        break missingId;
      }

      id = R.id.group_out_school_student;
      Group groupOutSchoolStudent = rootView.findViewById(id);
      if (groupOutSchoolStudent == null) {
        break missingId;
      }

      id = R.id.group_recomender_switch;
      Group groupRecomenderSwitch = rootView.findViewById(id);
      if (groupRecomenderSwitch == null) {
        break missingId;
      }

      id = R.id.group_recommender;
      Group groupRecommender = rootView.findViewById(id);
      if (groupRecommender == null) {
        break missingId;
      }

      // The seven image views are looked up only so that bind fails when one is absent. The
      // constructor does not store them.
      id = R.id.iv_emergency_contact_relation;
      ImageView ivEmergencyContactRelation = rootView.findViewById(id);
      if (ivEmergencyContactRelation == null) {
        break missingId;
      }

      id = R.id.iv_flat_people_education;
      ImageView ivFlatPeopleEducation = rootView.findViewById(id);
      if (ivFlatPeopleEducation == null) {
        break missingId;
      }

      id = R.id.iv_other_revenue_status;
      ImageView ivOtherRevenueStatus = rootView.findViewById(id);
      if (ivOtherRevenueStatus == null) {
        break missingId;
      }

      id = R.id.iv_revenue_status;
      ImageView ivRevenueStatus = rootView.findViewById(id);
      if (ivRevenueStatus == null) {
        break missingId;
      }

      id = R.id.iv_school_in_year;
      ImageView ivSchoolInYear = rootView.findViewById(id);
      if (ivSchoolInYear == null) {
        break missingId;
      }

      id = R.id.iv_school_out_year;
      ImageView ivSchoolOutYear = rootView.findViewById(id);
      if (ivSchoolOutYear == null) {
        break missingId;
      }

      id = R.id.iv_work_status;
      ImageView ivWorkStatus = rootView.findViewById(id);
      if (ivWorkStatus == null) {
        break missingId;
      }

      id = R.id.line_recommender;
      View lineRecommender = rootView.findViewById(id);
      if (lineRecommender == null) {
        break missingId;
      }

      // No ID lookup: the root itself is cast. If the root is not a StickyScrollView, this throws
      // ClassCastException after the lookups above, and the missingId error path is not used.
      StickyScrollView scrollView = (StickyScrollView) rootView;

      // Both radio buttons must exist for bind to succeed, but only their RadioGroup is kept.
      id = R.id.rb_one_person;
      RadioButton rbOnePerson = rootView.findViewById(id);
      if (rbOnePerson == null) {
        break missingId;
      }

      id = R.id.rb_two_person;
      RadioButton rbTwoPerson = rootView.findViewById(id);
      if (rbTwoPerson == null) {
        break missingId;
      }

      // Looked up after its two buttons. Because of this order, a missing group is reported only
      // when both buttons were found.
      id = R.id.rg_people_num;
      RadioGroup rgPeopleNum = rootView.findViewById(id);
      if (rgPeopleNum == null) {
        break missingId;
      }

      id = R.id.sc_my_recommender;
      SwitchCompat scMyRecommender = rootView.findViewById(id);
      if (scMyRecommender == null) {
        break missingId;
      }

      // The Space is checked for presence only and is not kept.
      id = R.id.space_recommender;
      Space spaceRecommender = rootView.findViewById(id);
      if (spaceRecommender == null) {
        break missingId;
      }

      // This tip label and the title and tip labels further down are required by bind but not
      // stored. Removing one from the layout still makes binding fail.
      id = R.id.tv_bottom_tips;
      TextView tvBottomTips = rootView.findViewById(id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tv_company_address;
      EditText tvCompanyAddress = rootView.findViewById(id);
      if (tvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.tv_company_address_title;
      TextView tvCompanyAddressTitle = rootView.findViewById(id);
      if (tvCompanyAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      EditText tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_name_title;
      TextView tvCompanyNameTitle = rootView.findViewById(id);
      if (tvCompanyNameTitle == null) {
        break missingId;
      }

      // Needs a view whose ID entry is spelled tv_confrim. The lookup goes by that exact resource
      // name.
      id = R.id.tv_confrim;
      LoadingTextView tvConfrim = rootView.findViewById(id);
      if (tvConfrim == null) {
        break missingId;
      }

      id = R.id.tv_emergency_contact_name;
      EditText tvEmergencyContactName = rootView.findViewById(id);
      if (tvEmergencyContactName == null) {
        break missingId;
      }

      id = R.id.tv_emergency_contact_name_title;
      TextView tvEmergencyContactNameTitle = rootView.findViewById(id);
      if (tvEmergencyContactNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_emergency_contact_phone;
      EditText tvEmergencyContactPhone = rootView.findViewById(id);
      if (tvEmergencyContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_emergency_contact_phone_title;
      TextView tvEmergencyContactPhoneTitle = rootView.findViewById(id);
      if (tvEmergencyContactPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_emergency_contact_relation;
      TextView tvEmergencyContactRelation = rootView.findViewById(id);
      if (tvEmergencyContactRelation == null) {
        break missingId;
      }

      id = R.id.tv_emergency_contact_relation_title;
      TextView tvEmergencyContactRelationTitle = rootView.findViewById(id);
      if (tvEmergencyContactRelationTitle == null) {
        break missingId;
      }

      id = R.id.tv_emergency_contact_title;
      TextView tvEmergencyContactTitle = rootView.findViewById(id);
      if (tvEmergencyContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_flat_people_education;
      TextView tvFlatPeopleEducation = rootView.findViewById(id);
      if (tvFlatPeopleEducation == null) {
        break missingId;
      }

      id = R.id.tv_flat_people_education_title;
      TextView tvFlatPeopleEducationTitle = rootView.findViewById(id);
      if (tvFlatPeopleEducationTitle == null) {
        break missingId;
      }

      id = R.id.tv_flat_people_idcard;
      EditText tvFlatPeopleIdcard = rootView.findViewById(id);
      if (tvFlatPeopleIdcard == null) {
        break missingId;
      }

      id = R.id.tv_flat_people_idcard_title;
      TextView tvFlatPeopleIdcardTitle = rootView.findViewById(id);
      if (tvFlatPeopleIdcardTitle == null) {
        break missingId;
      }

      id = R.id.tv_flat_people_info_title;
      TextView tvFlatPeopleInfoTitle = rootView.findViewById(id);
      if (tvFlatPeopleInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_flat_people_name;
      EditText tvFlatPeopleName = rootView.findViewById(id);
      if (tvFlatPeopleName == null) {
        break missingId;
      }

      id = R.id.tv_flat_people_name_title;
      TextView tvFlatPeopleNameTitle = rootView.findViewById(id);
      if (tvFlatPeopleNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_flat_people_phone;
      EditText tvFlatPeoplePhone = rootView.findViewById(id);
      if (tvFlatPeoplePhone == null) {
        break missingId;
      }

      id = R.id.tv_flat_people_phone_title;
      TextView tvFlatPeoplePhoneTitle = rootView.findViewById(id);
      if (tvFlatPeoplePhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_flat_people_profession;
      EditText tvFlatPeopleProfession = rootView.findViewById(id);
      if (tvFlatPeopleProfession == null) {
        break missingId;
      }

      id = R.id.tv_flat_people_profession_title;
      TextView tvFlatPeopleProfessionTitle = rootView.findViewById(id);
      if (tvFlatPeopleProfessionTitle == null) {
        break missingId;
      }

      id = R.id.tv_major;
      EditText tvMajor = rootView.findViewById(id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tv_major_title;
      TextView tvMajorTitle = rootView.findViewById(id);
      if (tvMajorTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_recommender_title;
      TextView tvMyRecommenderTitle = rootView.findViewById(id);
      if (tvMyRecommenderTitle == null) {
        break missingId;
      }

      // Resolved by the ID entry tv_name_frist. The spelling must match the layout.
      id = R.id.tv_name_frist;
      TextView tvNameFrist = rootView.findViewById(id);
      if (tvNameFrist == null) {
        break missingId;
      }

      id = R.id.tv_other_revenue_status;
      TextView tvOtherRevenueStatus = rootView.findViewById(id);
      if (tvOtherRevenueStatus == null) {
        break missingId;
      }

      id = R.id.tv_other_revenue_status_title;
      TextView tvOtherRevenueStatusTitle = rootView.findViewById(id);
      if (tvOtherRevenueStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_out_major;
      EditText tvOutMajor = rootView.findViewById(id);
      if (tvOutMajor == null) {
        break missingId;
      }

      id = R.id.tv_out_major_title;
      TextView tvOutMajorTitle = rootView.findViewById(id);
      if (tvOutMajorTitle == null) {
        break missingId;
      }

      id = R.id.tv_out_school_name;
      EditText tvOutSchoolName = rootView.findViewById(id);
      if (tvOutSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_out_school_name_title;
      TextView tvOutSchoolNameTitle = rootView.findViewById(id);
      if (tvOutSchoolNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_people_num_tips;
      TextView tvPeopleNumTips = rootView.findViewById(id);
      if (tvPeopleNumTips == null) {
        break missingId;
      }

      id = R.id.tv_phone_end;
      TextView tvPhoneEnd = rootView.findViewById(id);
      if (tvPhoneEnd == null) {
        break missingId;
      }

      id = R.id.tv_phone_frist;
      TextView tvPhoneFrist = rootView.findViewById(id);
      if (tvPhoneFrist == null) {
        break missingId;
      }

      id = R.id.tv_position_name;
      EditText tvPositionName = rootView.findViewById(id);
      if (tvPositionName == null) {
        break missingId;
      }

      id = R.id.tv_position_name_title;
      TextView tvPositionNameTitle = rootView.findViewById(id);
      if (tvPositionNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommender_name_title;
      TextView tvRecommenderNameTitle = rootView.findViewById(id);
      if (tvRecommenderNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommender_phone_title;
      TextView tvRecommenderPhoneTitle = rootView.findViewById(id);
      if (tvRecommenderPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommender_tips;
      TextView tvRecommenderTips = rootView.findViewById(id);
      if (tvRecommenderTips == null) {
        break missingId;
      }

      id = R.id.tv_rent_people_num_title;
      TextView tvRentPeopleNumTitle = rootView.findViewById(id);
      if (tvRentPeopleNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_revenue_from;
      EditText tvRevenueFrom = rootView.findViewById(id);
      if (tvRevenueFrom == null) {
        break missingId;
      }

      id = R.id.tv_revenue_from_title;
      TextView tvRevenueFromTitle = rootView.findViewById(id);
      if (tvRevenueFromTitle == null) {
        break missingId;
      }

      id = R.id.tv_revenue_status;
      TextView tvRevenueStatus = rootView.findViewById(id);
      if (tvRevenueStatus == null) {
        break missingId;
      }

      id = R.id.tv_revenue_status_title;
      TextView tvRevenueStatusTitle = rootView.findViewById(id);
      if (tvRevenueStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_school_in_year;
      TextView tvSchoolInYear = rootView.findViewById(id);
      if (tvSchoolInYear == null) {
        break missingId;
      }

      id = R.id.tv_school_in_year_title;
      TextView tvSchoolInYearTitle = rootView.findViewById(id);
      if (tvSchoolInYearTitle == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      EditText tvSchoolName = rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_school_name_title;
      TextView tvSchoolNameTitle = rootView.findViewById(id);
      if (tvSchoolNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_school_out_year;
      TextView tvSchoolOutYear = rootView.findViewById(id);
      if (tvSchoolOutYear == null) {
        break missingId;
      }

      id = R.id.tv_school_out_year_title;
      TextView tvSchoolOutYearTitle = rootView.findViewById(id);
      if (tvSchoolOutYearTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_status;
      TextView tvWorkStatus = rootView.findViewById(id);
      if (tvWorkStatus == null) {
        break missingId;
      }

      id = R.id.tv_work_status_title;
      TextView tvWorkStatusTitle = rootView.findViewById(id);
      if (tvWorkStatusTitle == null) {
        break missingId;
      }

      // The last two lookups. Once viv_phone resolves, every required ID has been found and the
      // constructor call below runs.
      id = R.id.viv_name;
      VerifyInputView vivName = rootView.findViewById(id);
      if (vivName == null) {
        break missingId;
      }

      id = R.id.viv_phone;
      VerifyInputView vivPhone = rootView.findViewById(id);
      if (vivPhone == null) {
        break missingId;
      }

      // Passes every local found above in parameter order. scrollView appears twice, first as the
      // root and again as the scrollView field value.
      return new LeaseInfoBinding(scrollView, barrierWorkStatus,
          clickerEmergencyContactRelation, clickerFlatPeopleEducation, clickerOtherRevenueStatus,
          clickerRevenueStatus, clickerSchoolInYear, clickerSchoolOutYear, clickerWorkStatus,
          groupFlat, groupInSchoolStudent, groupOnJobPerson, groupOther, groupOutSchoolStudent,
          groupRecomenderSwitch, groupRecommender, ivEmergencyContactRelation,
          ivFlatPeopleEducation, ivOtherRevenueStatus, ivRevenueStatus, ivSchoolInYear,
          ivSchoolOutYear, ivWorkStatus, lineRecommender, scrollView, rbOnePerson, rbTwoPerson,
          rgPeopleNum, scMyRecommender, spaceRecommender, tvBottomTips, tvCompanyAddress,
          tvCompanyAddressTitle, tvCompanyName,
          tvCompanyNameTitle, tvConfrim, tvEmergencyContactName, tvEmergencyContactNameTitle,
          tvEmergencyContactPhone, tvEmergencyContactPhoneTitle, tvEmergencyContactRelation,
          tvEmergencyContactRelationTitle, tvEmergencyContactTitle, tvFlatPeopleEducation,
          tvFlatPeopleEducationTitle, tvFlatPeopleIdcard, tvFlatPeopleIdcardTitle,
          tvFlatPeopleInfoTitle, tvFlatPeopleName, tvFlatPeopleNameTitle, tvFlatPeoplePhone,
          tvFlatPeoplePhoneTitle, tvFlatPeopleProfession, tvFlatPeopleProfessionTitle, tvMajor,
          tvMajorTitle, tvMyRecommenderTitle, tvNameFrist, tvOtherRevenueStatus,
          tvOtherRevenueStatusTitle, tvOutMajor, tvOutMajorTitle, tvOutSchoolName,
          tvOutSchoolNameTitle, tvPeopleNumTips, tvPhoneEnd, tvPhoneFrist, tvPositionName,
          tvPositionNameTitle, tvRecommenderNameTitle, tvRecommenderPhoneTitle, tvRecommenderTips,
          tvRentPeopleNumTitle, tvRevenueFrom, tvRevenueFromTitle, tvRevenueStatus,
          tvRevenueStatusTitle, tvSchoolInYear, tvSchoolInYearTitle, tvSchoolName,
          tvSchoolNameTitle, tvSchoolOutYear, tvSchoolOutYearTitle, tvWorkStatus,
          tvWorkStatusTitle, vivName, vivPhone);
    }
    // Reached only through a break, when id still holds the ID whose lookup returned null.
    // getResourceName turns it into the package:type/entry form, so a missing R.id.viv_phone
    // yields a name ending in id/viv_phone instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with missing
    // fields. The message carries the resource name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
