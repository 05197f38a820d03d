/*
 * Gives its screen typed references to the views of a LinearLayout-rooted form, found once from
 * the root. bind looks up every required id in a fixed order inside a labelled block. On the first
 * null it breaks out, so the thrown message names that id. Only when every lookup succeeds does it
 * cast the root and pass all the views to the private constructor, which just stores them. The
 * fields hold clickable views paired with text views, group views around related inputs, text
 * inputs, a radio group, a switch, two VerifyInputView fields and a scroll view.
 */
package cn.norranix.app.lease.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;
import androidx.core.widget.NestedScrollView;
import android.widget.RadioGroup;
import androidx.appcompat.widget.SwitchCompat;
import android.widget.TextView;
import cn.norranix.app.lease.ui.view.VerifyInputView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.lease.R;

/**
 * View binding of the views that its screen looks up; bind fails on the first id it misses.
 */
public final class ActivityQualificationBinding implements ViewBinding {
  /**
   * The root that getRoot returns. bind casts it only after every child was found, so its type is
   * checked last.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each clicker field is a plain View paired with the TextView that follows it. Callers get click
   * handling and visibility from it, but need a cast for any subclass method.
   */
  @NonNull
  public final View workStatusClicker;

  @NonNull
  public final TextView tvWorkStatus;

  /**
   * Group fields are also held as plain View, so switching a whole section on or off is done
   * through these references without knowing the container's class.
   */
  @NonNull
  public final View groupOnJobPerson;

  /**
   * These inputs are EditText despite the tv prefix, so their text can be edited as well as read.
   */
  @NonNull
  public final EditText tvCompanyName;

  @NonNull
  public final EditText tvCompanyAddress;

  @NonNull
  public final EditText tvPositionName;

  @NonNull
  public final View revenueStatusClicker;

  @NonNull
  public final TextView tvRevenueStatus;

  @NonNull
  public final View groupInSchoolStudent;

  @NonNull
  public final EditText tvSchoolName;

  @NonNull
  public final View schoolInYearClicker;

  @NonNull
  public final TextView tvSchoolInYear;

  @NonNull
  public final EditText tvMajor;

  @NonNull
  public final View groupOutSchoolStudent;

  @NonNull
  public final EditText tvOutSchoolName;

  @NonNull
  public final View schoolOutYearClicker;

  @NonNull
  public final TextView tvSchoolOutYear;

  @NonNull
  public final EditText tvOutMajor;

  @NonNull
  public final View groupOther;

  @NonNull
  public final EditText tvRevenueFrom;

  @NonNull
  public final View otherRevenueStatusClicker;

  @NonNull
  public final TextView tvOtherRevenueStatus;

  /**
   * Held as a RadioGroup, so callers can read the checked button id or listen for changes on it
   * directly.
   */
  @NonNull
  public final RadioGroup rgPeopleNum;

  @NonNull
  public final View groupFlat;

  @NonNull
  public final EditText tvFlatPeopleName;

  @NonNull
  public final EditText tvFlatPeoplePhone;

  @NonNull
  public final EditText tvFlatPeopleIdcard;

  @NonNull
  public final View flatPeopleEducationClicker;

  @NonNull
  public final TextView tvFlatPeopleEducation;

  @NonNull
  public final EditText tvFlatPeopleProfession;

  @NonNull
  public final View emergencyContactRelationClicker;

  @NonNull
  public final TextView tvEmergencyContactRelation;

  @NonNull
  public final EditText tvEmergencyContactName;

  @NonNull
  public final EditText tvEmergencyContactPhone;

  @NonNull
  public final View groupRecomenderSwitch;

  /**
   * A SwitchCompat, so its checked state can be read and watched like any compound button.
   */
  @NonNull
  public final SwitchCompat scMyRecommender;

  @NonNull
  public final View groupRecommender;

  @NonNull
  public final TextView tvNameFrist;

  /**
   * Held as the app's VerifyInputView type, so that class's own methods are callable without a
   * cast.
   */
  @NonNull
  public final VerifyInputView vivName;

  @NonNull
  public final TextView tvPhoneFrist;

  @NonNull
  public final VerifyInputView vivPhone;

  @NonNull
  public final TextView tvPhoneEnd;

  /**
   * The scroll container is kept so callers can scroll the form, for example to bring a field into
   * view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A LoadingTextView from the shared UI library, typed as such so its own methods need no cast.
   */
  @NonNull
  public final LoadingTextView tvConfrim;

  private ActivityQualificationBinding(@NonNull LinearLayout rootView, @NonNull View workStatusClicker, @NonNull TextView tvWorkStatus, @NonNull View groupOnJobPerson, @NonNull EditText tvCompanyName, @NonNull EditText tvCompanyAddress, @NonNull EditText tvPositionName, @NonNull View revenueStatusClicker, @NonNull TextView tvRevenueStatus, @NonNull View groupInSchoolStudent, @NonNull EditText tvSchoolName, @NonNull View schoolInYearClicker, @NonNull TextView tvSchoolInYear, @NonNull EditText tvMajor, @NonNull View groupOutSchoolStudent, @NonNull EditText tvOutSchoolName, @NonNull View schoolOutYearClicker, @NonNull TextView tvSchoolOutYear, @NonNull EditText tvOutMajor, @NonNull View groupOther, @NonNull EditText tvRevenueFrom, @NonNull View otherRevenueStatusClicker, @NonNull TextView tvOtherRevenueStatus, @NonNull RadioGroup rgPeopleNum, @NonNull View groupFlat, @NonNull EditText tvFlatPeopleName, @NonNull EditText tvFlatPeoplePhone, @NonNull EditText tvFlatPeopleIdcard, @NonNull View flatPeopleEducationClicker, @NonNull TextView tvFlatPeopleEducation, @NonNull EditText tvFlatPeopleProfession, @NonNull View emergencyContactRelationClicker, @NonNull TextView tvEmergencyContactRelation, @NonNull EditText tvEmergencyContactName, @NonNull EditText tvEmergencyContactPhone, @NonNull View groupRecomenderSwitch, @NonNull SwitchCompat scMyRecommender, @NonNull View groupRecommender, @NonNull TextView tvNameFrist, @NonNull VerifyInputView vivName, @NonNull TextView tvPhoneFrist, @NonNull VerifyInputView vivPhone, @NonNull TextView tvPhoneEnd, @NonNull NestedScrollView scrollView, @NonNull LoadingTextView tvConfrim) {
    this.rootView = rootView;
    this.workStatusClicker = workStatusClicker;
    this.tvWorkStatus = tvWorkStatus;
    this.groupOnJobPerson = groupOnJobPerson;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvPositionName = tvPositionName;
    this.revenueStatusClicker = revenueStatusClicker;
    this.tvRevenueStatus = tvRevenueStatus;
    this.groupInSchoolStudent = groupInSchoolStudent;
    this.tvSchoolName = tvSchoolName;
    this.schoolInYearClicker = schoolInYearClicker;
    this.tvSchoolInYear = tvSchoolInYear;
    this.tvMajor = tvMajor;
    this.groupOutSchoolStudent = groupOutSchoolStudent;
    this.tvOutSchoolName = tvOutSchoolName;
    this.schoolOutYearClicker = schoolOutYearClicker;
    this.tvSchoolOutYear = tvSchoolOutYear;
    this.tvOutMajor = tvOutMajor;
    this.groupOther = groupOther;
    this.tvRevenueFrom = tvRevenueFrom;
    this.otherRevenueStatusClicker = otherRevenueStatusClicker;
    this.tvOtherRevenueStatus = tvOtherRevenueStatus;
    this.rgPeopleNum = rgPeopleNum;
    this.groupFlat = groupFlat;
    this.tvFlatPeopleName = tvFlatPeopleName;
    this.tvFlatPeoplePhone = tvFlatPeoplePhone;
    this.tvFlatPeopleIdcard = tvFlatPeopleIdcard;
    this.flatPeopleEducationClicker = flatPeopleEducationClicker;
    this.tvFlatPeopleEducation = tvFlatPeopleEducation;
    this.tvFlatPeopleProfession = tvFlatPeopleProfession;
    this.emergencyContactRelationClicker = emergencyContactRelationClicker;
    this.tvEmergencyContactRelation = tvEmergencyContactRelation;
    this.tvEmergencyContactName = tvEmergencyContactName;
    this.tvEmergencyContactPhone = tvEmergencyContactPhone;
    this.groupRecomenderSwitch = groupRecomenderSwitch;
    this.scMyRecommender = scMyRecommender;
    this.groupRecommender = groupRecommender;
    this.tvNameFrist = tvNameFrist;
    this.vivName = vivName;
    this.tvPhoneFrist = tvPhoneFrist;
    this.vivPhone = vivPhone;
    this.tvPhoneEnd = tvPhoneEnd;
    this.scrollView = scrollView;
    this.tvConfrim = tvConfrim;
  }

  /**
   * Returns the LinearLayout passed in by bind, the same view that was searched for all the
   * children.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Fails fast: either every field is found and a binding comes back, or a NullPointerException
   * names the first missing id. It never returns a partial binding.
   */
  @NonNull
  public static ActivityQualificationBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup being tried, so after a break it still names the view that
    // failed.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error lines
    // below. Only a complete set of lookups reaches the constructor.
    missingId: {
      // findViewById searches the whole subtree under rootView, so views nested inside the group
      // containers are found from the root.
      id = R.id.work_status_clicker;
      View workStatusClicker = rootView.findViewById(id);
      if (workStatusClicker == null) {
        // Later ids are not tried once one is missing, so if several are absent only the first in
        // this order is reported.
        break missingId;
      }

      id = R.id.tv_work_status;
      TextView tvWorkStatus = rootView.findViewById(id);
      if (tvWorkStatus == null) {
        break missingId;
      }

      id = R.id.group_on_job_person;
      View groupOnJobPerson = rootView.findViewById(id);
      if (groupOnJobPerson == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      EditText tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_address;
      EditText tvCompanyAddress = rootView.findViewById(id);
      if (tvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.tv_position_name;
      EditText tvPositionName = rootView.findViewById(id);
      if (tvPositionName == null) {
        break missingId;
      }

      id = R.id.revenue_status_clicker;
      View revenueStatusClicker = rootView.findViewById(id);
      if (revenueStatusClicker == null) {
        break missingId;
      }

      id = R.id.tv_revenue_status;
      TextView tvRevenueStatus = rootView.findViewById(id);
      if (tvRevenueStatus == null) {
        break missingId;
      }

      id = R.id.group_in_school_student;
      View groupInSchoolStudent = rootView.findViewById(id);
      if (groupInSchoolStudent == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      EditText tvSchoolName = rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.school_in_year_clicker;
      View schoolInYearClicker = rootView.findViewById(id);
      if (schoolInYearClicker == null) {
        break missingId;
      }

      id = R.id.tv_school_in_year;
      TextView tvSchoolInYear = rootView.findViewById(id);
      if (tvSchoolInYear == null) {
        break missingId;
      }

      // Worked case: if tv_major alone is missing, the twelve lookups before it succeed, id
      // becomes R.id.tv_major, the null check breaks, and the exception text ends with that id's
      // resource name.
      id = R.id.tv_major;
      EditText tvMajor = rootView.findViewById(id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.group_out_school_student;
      View groupOutSchoolStudent = rootView.findViewById(id);
      if (groupOutSchoolStudent == null) {
        break missingId;
      }

      id = R.id.tv_out_school_name;
      EditText tvOutSchoolName = rootView.findViewById(id);
      if (tvOutSchoolName == null) {
        break missingId;
      }

      id = R.id.school_out_year_clicker;
      View schoolOutYearClicker = rootView.findViewById(id);
      if (schoolOutYearClicker == null) {
        break missingId;
      }

      id = R.id.tv_school_out_year;
      TextView tvSchoolOutYear = rootView.findViewById(id);
      if (tvSchoolOutYear == null) {
        break missingId;
      }

      id = R.id.tv_out_major;
      EditText tvOutMajor = rootView.findViewById(id);
      if (tvOutMajor == null) {
        break missingId;
      }

      id = R.id.group_other;
      View groupOther = rootView.findViewById(id);
      if (groupOther == null) {
        break missingId;
      }

      id = R.id.tv_revenue_from;
      EditText tvRevenueFrom = rootView.findViewById(id);
      if (tvRevenueFrom == null) {
        break missingId;
      }

      id = R.id.other_revenue_status_clicker;
      View otherRevenueStatusClicker = rootView.findViewById(id);
      if (otherRevenueStatusClicker == null) {
        break missingId;
      }

      id = R.id.tv_other_revenue_status;
      TextView tvOtherRevenueStatus = rootView.findViewById(id);
      if (tvOtherRevenueStatus == null) {
        break missingId;
      }

      id = R.id.rg_people_num;
      // The result type is taken from the assignment, so a view with this id that is not a
      // RadioGroup throws ClassCastException here instead of a missing-id error.
      RadioGroup rgPeopleNum = rootView.findViewById(id);
      if (rgPeopleNum == null) {
        break missingId;
      }

      id = R.id.group_flat;
      View groupFlat = rootView.findViewById(id);
      if (groupFlat == null) {
        break missingId;
      }

      id = R.id.tv_flat_people_name;
      EditText tvFlatPeopleName = rootView.findViewById(id);
      if (tvFlatPeopleName == null) {
        break missingId;
      }

      id = R.id.tv_flat_people_phone;
      EditText tvFlatPeoplePhone = rootView.findViewById(id);
      if (tvFlatPeoplePhone == null) {
        break missingId;
      }

      id = R.id.tv_flat_people_idcard;
      EditText tvFlatPeopleIdcard = rootView.findViewById(id);
      if (tvFlatPeopleIdcard == null) {
        break missingId;
      }

      id = R.id.flat_people_education_clicker;
      View flatPeopleEducationClicker = rootView.findViewById(id);
      if (flatPeopleEducationClicker == null) {
        break missingId;
      }

      id = R.id.tv_flat_people_education;
      TextView tvFlatPeopleEducation = rootView.findViewById(id);
      if (tvFlatPeopleEducation == null) {
        break missingId;
      }

      id = R.id.tv_flat_people_profession;
      EditText tvFlatPeopleProfession = rootView.findViewById(id);
      if (tvFlatPeopleProfession == null) {
        break missingId;
      }

      id = R.id.emergency_contact_relation_clicker;
      View emergencyContactRelationClicker = rootView.findViewById(id);
      if (emergencyContactRelationClicker == null) {
        break missingId;
      }

      id = R.id.tv_emergency_contact_relation;
      TextView tvEmergencyContactRelation = rootView.findViewById(id);
      if (tvEmergencyContactRelation == null) {
        break missingId;
      }

      id = R.id.tv_emergency_contact_name;
      EditText tvEmergencyContactName = rootView.findViewById(id);
      if (tvEmergencyContactName == null) {
        break missingId;
      }

      id = R.id.tv_emergency_contact_phone;
      EditText tvEmergencyContactPhone = rootView.findViewById(id);
      if (tvEmergencyContactPhone == null) {
        break missingId;
      }

      id = R.id.group_recomender_switch;
      View groupRecomenderSwitch = rootView.findViewById(id);
      if (groupRecomenderSwitch == null) {
        break missingId;
      }

      id = R.id.sc_my_recommender;
      SwitchCompat scMyRecommender = rootView.findViewById(id);
      if (scMyRecommender == null) {
        break missingId;
      }

      id = R.id.group_recommender;
      View groupRecommender = rootView.findViewById(id);
      if (groupRecommender == null) {
        break missingId;
      }

      id = R.id.tv_name_frist;
      TextView tvNameFrist = rootView.findViewById(id);
      if (tvNameFrist == null) {
        break missingId;
      }

      id = R.id.viv_name;
      // The same inferred cast applies to the app's custom view type: the view under viv_name must
      // be a VerifyInputView.
      VerifyInputView vivName = rootView.findViewById(id);
      if (vivName == null) {
        break missingId;
      }

      id = R.id.tv_phone_frist;
      TextView tvPhoneFrist = rootView.findViewById(id);
      if (tvPhoneFrist == null) {
        break missingId;
      }

      id = R.id.viv_phone;
      VerifyInputView vivPhone = rootView.findViewById(id);
      if (vivPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_end;
      TextView tvPhoneEnd = rootView.findViewById(id);
      if (tvPhoneEnd == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The last check. Reaching past it means all 44 child views were found.
      id = R.id.tv_confrim;
      LoadingTextView tvConfrim = rootView.findViewById(id);
      if (tvConfrim == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout but has every id still
      // throws ClassCastException, not the missing-id error.
      return new ActivityQualificationBinding((LinearLayout) rootView, workStatusClicker, tvWorkStatus, groupOnJobPerson, tvCompanyName, tvCompanyAddress, tvPositionName, revenueStatusClicker, tvRevenueStatus, groupInSchoolStudent, tvSchoolName, schoolInYearClicker, tvSchoolInYear, tvMajor, groupOutSchoolStudent, tvOutSchoolName, schoolOutYearClicker, tvSchoolOutYear, tvOutMajor, groupOther, tvRevenueFrom, otherRevenueStatusClicker, tvOtherRevenueStatus, rgPeopleNum, groupFlat, tvFlatPeopleName, tvFlatPeoplePhone, tvFlatPeopleIdcard, flatPeopleEducationClicker, tvFlatPeopleEducation, tvFlatPeopleProfession, emergencyContactRelationClicker, tvEmergencyContactRelation, tvEmergencyContactName, tvEmergencyContactPhone, groupRecomenderSwitch, scMyRecommender, groupRecommender, tvNameFrist, vivName, tvPhoneFrist, vivPhone, tvPhoneEnd, scrollView, tvConfrim);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable id name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The labelled block's name is reused as a local here; that is legal because labels and
    // variables live in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
