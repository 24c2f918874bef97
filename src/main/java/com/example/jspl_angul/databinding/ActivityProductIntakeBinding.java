/*
 * Binds the product-intake screen's layout to typed view fields so callers can read them instead
 * of calling findViewById. inflate loads the layout resource and hands its root to bind. bind
 * looks up each required child by resource ID in a fixed order, casts the root to DrawerLayout,
 * and passes everything to the private constructor. Once built, an instance only holds references
 * into that view tree and returns its root from getRoot. bind stops at the first missing ID and
 * throws, so the layout XML and this class must declare the same IDs and widget types.
 */
package com.example.jspl_angul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.jspl_angul.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Implements ViewBinding so that getRoot can stand in for the inflated layout, for example as the
 * content view. All public fields are final and set once by the constructor. They therefore point
 * at the views found when bind ran, and are not refreshed if the tree changes later.
 */
public final class ActivityProductIntakeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button buttonActivationDate;

  @NonNull
  public final Button buttonRegisterSubmit;

  @NonNull
  public final Button buttonSerNo;

  /**
   * Not found by ID: bind casts the root itself to fill this field, so it is the same instance as
   * rootView and getRoot().
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etActivationDate;

  @NonNull
  public final EditText etCertification;

  @NonNull
  public final EditText etExpiredDate;

  @NonNull
  public final EditText etGroupd;

  @NonNull
  public final EditText etManufactureDate;

  /**
   * Declared as a Spinner, not an EditText, despite its prefix, so its value comes from a
   * selection rather than typed text. Five fields in this class are Spinners: this one,
   * etSiteName, etSubCategory, sprProductBrandName and sprProductUid.
   */
  @NonNull
  public final Spinner etProductCategory;

  @NonNull
  public final EditText etProductCode;

  @NonNull
  public final EditText etProductDescription;

  @NonNull
  public final EditText etProductHeading;

  @NonNull
  public final EditText etSerNo;

  @NonNull
  public final Spinner etSiteName;

  /**
   * The thirty specification fields run from 1 to 30 in string order, not numeric order. So 10 to
   * 19 come after 1 and before 2, and the constructor parameters and bind lookups follow the same
   * order.
   */
  @NonNull
  public final EditText etSpecification1;

  @NonNull
  public final EditText etSpecification10;

  @NonNull
  public final EditText etSpecification11;

  @NonNull
  public final EditText etSpecification12;

  @NonNull
  public final EditText etSpecification13;

  @NonNull
  public final EditText etSpecification14;

  @NonNull
  public final EditText etSpecification15;

  @NonNull
  public final EditText etSpecification16;

  @NonNull
  public final EditText etSpecification17;

  @NonNull
  public final EditText etSpecification18;

  @NonNull
  public final EditText etSpecification19;

  @NonNull
  public final EditText etSpecification2;

  @NonNull
  public final EditText etSpecification20;

  @NonNull
  public final EditText etSpecification21;

  @NonNull
  public final EditText etSpecification22;

  @NonNull
  public final EditText etSpecification23;

  @NonNull
  public final EditText etSpecification24;

  @NonNull
  public final EditText etSpecification25;

  @NonNull
  public final EditText etSpecification26;

  @NonNull
  public final EditText etSpecification27;

  @NonNull
  public final EditText etSpecification28;

  @NonNull
  public final EditText etSpecification29;

  @NonNull
  public final EditText etSpecification3;

  @NonNull
  public final EditText etSpecification30;

  @NonNull
  public final EditText etSpecification4;

  @NonNull
  public final EditText etSpecification5;

  @NonNull
  public final EditText etSpecification6;

  @NonNull
  public final EditText etSpecification7;

  @NonNull
  public final EditText etSpecification8;

  @NonNull
  public final EditText etSpecification9;

  @NonNull
  public final Spinner etSubCategory;

  @NonNull
  public final EditText etTagId;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Spinner sprProductBrandName;

  @NonNull
  public final Spinner sprProductUid;

  @NonNull
  public final Toolbar toolbar1;

  @NonNull
  public final TextView website;

  /**
   * Private, so instances only come from bind, which has already rejected null lookups and cast
   * the root. The parameter order must match the argument order in bind's return statement,
   * because many adjacent parameters share the type EditText. Swapping two of them would still
   * compile and would silently bind the wrong view to a field.
   */
  private ActivityProductIntakeBinding(@NonNull DrawerLayout rootView,
      @NonNull Button buttonActivationDate, @NonNull Button buttonRegisterSubmit,
      @NonNull Button buttonSerNo, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText etActivationDate, @NonNull EditText etCertification,
      @NonNull EditText etExpiredDate, @NonNull EditText etGroupd,
      @NonNull EditText etManufactureDate, @NonNull Spinner etProductCategory,
      @NonNull EditText etProductCode, @NonNull EditText etProductDescription,
      @NonNull EditText etProductHeading, @NonNull EditText etSerNo, @NonNull Spinner etSiteName,
      @NonNull EditText etSpecification1, @NonNull EditText etSpecification10,
      @NonNull EditText etSpecification11, @NonNull EditText etSpecification12,
      @NonNull EditText etSpecification13, @NonNull EditText etSpecification14,
      @NonNull EditText etSpecification15, @NonNull EditText etSpecification16,
      @NonNull EditText etSpecification17, @NonNull EditText etSpecification18,
      @NonNull EditText etSpecification19, @NonNull EditText etSpecification2,
      @NonNull EditText etSpecification20, @NonNull EditText etSpecification21,
      @NonNull EditText etSpecification22, @NonNull EditText etSpecification23,
      @NonNull EditText etSpecification24, @NonNull EditText etSpecification25,
      @NonNull EditText etSpecification26, @NonNull EditText etSpecification27,
      @NonNull EditText etSpecification28, @NonNull EditText etSpecification29,
      @NonNull EditText etSpecification3, @NonNull EditText etSpecification30,
      @NonNull EditText etSpecification4, @NonNull EditText etSpecification5,
      @NonNull EditText etSpecification6, @NonNull EditText etSpecification7,
      @NonNull EditText etSpecification8, @NonNull EditText etSpecification9,
      @NonNull Spinner etSubCategory, @NonNull EditText etTagId, @NonNull ImageView imgProduct,
      @NonNull NavigationView navView, @NonNull Spinner sprProductBrandName,
      @NonNull Spinner sprProductUid, @NonNull Toolbar toolbar1, @NonNull TextView website) {
    // The @NonNull annotations are not enforced at runtime, so these assignments perform no checks
    // of their own. Non-null values are guaranteed only because bind breaks out before reaching
    // the constructor whenever a lookup returns null.
    this.rootView = rootView;
    this.buttonActivationDate = buttonActivationDate;
    this.buttonRegisterSubmit = buttonRegisterSubmit;
    this.buttonSerNo = buttonSerNo;
    this.drawerLayout = drawerLayout;
    this.etActivationDate = etActivationDate;
    this.etCertification = etCertification;
    this.etExpiredDate = etExpiredDate;
    this.etGroupd = etGroupd;
    this.etManufactureDate = etManufactureDate;
    this.etProductCategory = etProductCategory;
    this.etProductCode = etProductCode;
    this.etProductDescription = etProductDescription;
    this.etProductHeading = etProductHeading;
    this.etSerNo = etSerNo;
    this.etSiteName = etSiteName;
    this.etSpecification1 = etSpecification1;
    this.etSpecification10 = etSpecification10;
    this.etSpecification11 = etSpecification11;
    this.etSpecification12 = etSpecification12;
    this.etSpecification13 = etSpecification13;
    this.etSpecification14 = etSpecification14;
    this.etSpecification15 = etSpecification15;
    this.etSpecification16 = etSpecification16;
    this.etSpecification17 = etSpecification17;
    this.etSpecification18 = etSpecification18;
    this.etSpecification19 = etSpecification19;
    this.etSpecification2 = etSpecification2;
    this.etSpecification20 = etSpecification20;
    this.etSpecification21 = etSpecification21;
    this.etSpecification22 = etSpecification22;
    this.etSpecification23 = etSpecification23;
    this.etSpecification24 = etSpecification24;
    this.etSpecification25 = etSpecification25;
    this.etSpecification26 = etSpecification26;
    this.etSpecification27 = etSpecification27;
    this.etSpecification28 = etSpecification28;
    this.etSpecification29 = etSpecification29;
    this.etSpecification3 = etSpecification3;
    this.etSpecification30 = etSpecification30;
    this.etSpecification4 = etSpecification4;
    this.etSpecification5 = etSpecification5;
    this.etSpecification6 = etSpecification6;
    this.etSpecification7 = etSpecification7;
    this.etSpecification8 = etSpecification8;
    this.etSpecification9 = etSpecification9;
    this.etSubCategory = etSubCategory;
    this.etTagId = etTagId;
    this.imgProduct = imgProduct;
    this.navView = navView;
    this.sprProductBrandName = sprProductBrandName;
    this.sprProductUid = sprProductUid;
    this.toolbar1 = toolbar1;
    this.website = website;
  }

  /**
   * Satisfies ViewBinding with the narrower DrawerLayout return type, so callers can use drawer
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Same object as the drawerLayout field, because bind passes the cast root for both.
    return rootView;
  }

  @NonNull
  public static ActivityProductIntakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false. The layout is inflated detached, and the
    // caller must add or set the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductIntakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach.
    // LayoutInflater returns the parent rather than the layout root when attaching, and bind needs
    // the layout root to cast it to DrawerLayout. The parent is still passed so the root's layout
    // parameters are resolved against it.
    View root = inflater.inflate(R.layout.activity_product_intake, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and a null parent, addView
    // would throw before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the root is added to the parent. So if a required view is missing, the
    // exception is thrown while the new root is already attached.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the layout's DrawerLayout root. If it is some other view, the
   * cast below throws ClassCastException, but only after the three button lookups before it have
   * succeeded.
   */
  @NonNull
  public static ActivityProductIntakeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name below.
    int id;
    // id is declared outside the labeled block and reassigned just before each lookup, so after a
    // break it holds exactly the ID that failed. For example, if et_expired_date is absent, the
    // three buttons and the first two EditTexts are found. The block then breaks with id still
    // equal to R.id.et_expired_date, and only that name is reported.
    missingId: {
      id = R.id.button_activation_date;
      // findChildViewById is generic in its return type, so the assignment to Button is an
      // unchecked cast. A view that exists under this ID but has another class throws
      // ClassCastException here instead of taking the missing-view path.
      Button buttonActivationDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonActivationDate == null) {
        break missingId;
      }

      id = R.id.button_register_submit;
      Button buttonRegisterSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegisterSubmit == null) {
        break missingId;
      }

      id = R.id.button_ser_no;
      Button buttonSerNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonSerNo == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is the drawer. This cast runs before the
      // remaining lookups, so a non-DrawerLayout root fails here with ClassCastException, never
      // with the missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_activation_date;
      EditText etActivationDate = ViewBindings.findChildViewById(rootView, id);
      if (etActivationDate == null) {
        break missingId;
      }

      id = R.id.et_certification;
      EditText etCertification = ViewBindings.findChildViewById(rootView, id);
      if (etCertification == null) {
        break missingId;
      }

      id = R.id.et_expired_date;
      EditText etExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (etExpiredDate == null) {
        break missingId;
      }

      id = R.id.et_groupd;
      EditText etGroupd = ViewBindings.findChildViewById(rootView, id);
      if (etGroupd == null) {
        break missingId;
      }

      id = R.id.et_manufacture_date;
      EditText etManufactureDate = ViewBindings.findChildViewById(rootView, id);
      if (etManufactureDate == null) {
        break missingId;
      }

      id = R.id.et_product_category;
      // The layout must declare a Spinner under this ID. An EditText with the same ID would fail
      // the generic cast rather than be reported as missing.
      Spinner etProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (etProductCategory == null) {
        break missingId;
      }

      id = R.id.et_product_code;
      EditText etProductCode = ViewBindings.findChildViewById(rootView, id);
      if (etProductCode == null) {
        break missingId;
      }

      id = R.id.et_product_description;
      EditText etProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (etProductDescription == null) {
        break missingId;
      }

      id = R.id.et_product_heading;
      EditText etProductHeading = ViewBindings.findChildViewById(rootView, id);
      if (etProductHeading == null) {
        break missingId;
      }

      id = R.id.et_ser_no;
      EditText etSerNo = ViewBindings.findChildViewById(rootView, id);
      if (etSerNo == null) {
        break missingId;
      }

      id = R.id.et_site_name;
      Spinner etSiteName = ViewBindings.findChildViewById(rootView, id);
      if (etSiteName == null) {
        break missingId;
      }

      // Specification lookups run in string order. If both et_specification2 and
      // et_specification15 were absent, the error would name et_specification15, since it is
      // checked before et_specification2.
      id = R.id.et_specification1;
      EditText etSpecification1 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification1 == null) {
        break missingId;
      }

      id = R.id.et_specification10;
      EditText etSpecification10 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification10 == null) {
        break missingId;
      }

      id = R.id.et_specification11;
      EditText etSpecification11 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification11 == null) {
        break missingId;
      }

      id = R.id.et_specification12;
      EditText etSpecification12 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification12 == null) {
        break missingId;
      }

      id = R.id.et_specification13;
      EditText etSpecification13 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification13 == null) {
        break missingId;
      }

      id = R.id.et_specification14;
      EditText etSpecification14 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification14 == null) {
        break missingId;
      }

      id = R.id.et_specification15;
      EditText etSpecification15 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification15 == null) {
        break missingId;
      }

      id = R.id.et_specification16;
      EditText etSpecification16 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification16 == null) {
        break missingId;
      }

      id = R.id.et_specification17;
      EditText etSpecification17 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification17 == null) {
        break missingId;
      }

      id = R.id.et_specification18;
      EditText etSpecification18 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification18 == null) {
        break missingId;
      }

      id = R.id.et_specification19;
      EditText etSpecification19 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification19 == null) {
        break missingId;
      }

      // Checked after et_specification19, following the string order of the field declarations
      // rather than numeric order.
      id = R.id.et_specification2;
      EditText etSpecification2 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification2 == null) {
        break missingId;
      }

      id = R.id.et_specification20;
      EditText etSpecification20 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification20 == null) {
        break missingId;
      }

      id = R.id.et_specification21;
      EditText etSpecification21 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification21 == null) {
        break missingId;
      }

      id = R.id.et_specification22;
      EditText etSpecification22 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification22 == null) {
        break missingId;
      }

      id = R.id.et_specification23;
      EditText etSpecification23 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification23 == null) {
        break missingId;
      }

      id = R.id.et_specification24;
      EditText etSpecification24 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification24 == null) {
        break missingId;
      }

      id = R.id.et_specification25;
      EditText etSpecification25 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification25 == null) {
        break missingId;
      }

      id = R.id.et_specification26;
      EditText etSpecification26 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification26 == null) {
        break missingId;
      }

      id = R.id.et_specification27;
      EditText etSpecification27 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification27 == null) {
        break missingId;
      }

      id = R.id.et_specification28;
      EditText etSpecification28 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification28 == null) {
        break missingId;
      }

      id = R.id.et_specification29;
      EditText etSpecification29 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification29 == null) {
        break missingId;
      }

      id = R.id.et_specification3;
      EditText etSpecification3 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification3 == null) {
        break missingId;
      }

      // Checked right after et_specification3, again because of string order; et_specification4 to
      // et_specification9 follow it.
      id = R.id.et_specification30;
      EditText etSpecification30 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification30 == null) {
        break missingId;
      }

      id = R.id.et_specification4;
      EditText etSpecification4 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification4 == null) {
        break missingId;
      }

      id = R.id.et_specification5;
      EditText etSpecification5 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification5 == null) {
        break missingId;
      }

      id = R.id.et_specification6;
      EditText etSpecification6 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification6 == null) {
        break missingId;
      }

      id = R.id.et_specification7;
      EditText etSpecification7 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification7 == null) {
        break missingId;
      }

      id = R.id.et_specification8;
      EditText etSpecification8 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification8 == null) {
        break missingId;
      }

      id = R.id.et_specification9;
      EditText etSpecification9 = ViewBindings.findChildViewById(rootView, id);
      if (etSpecification9 == null) {
        break missingId;
      }

      id = R.id.et_sub_category;
      Spinner etSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (etSubCategory == null) {
        break missingId;
      }

      id = R.id.et_tag_id;
      EditText etTagId = ViewBindings.findChildViewById(rootView, id);
      if (etTagId == null) {
        break missingId;
      }

      id = R.id.img_product;
      // An ImageView lookup; any subclass of ImageView declared in the layout under this ID also
      // satisfies the cast.
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.nav_view;
      // The navigation drawer content from the Material components library. Like every other
      // lookup it is required, so a layout variant without it cannot be bound by this class.
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.spr_product_brand_name;
      Spinner sprProductBrandName = ViewBindings.findChildViewById(rootView, id);
      if (sprProductBrandName == null) {
        break missingId;
      }

      id = R.id.spr_product_uid;
      Spinner sprProductUid = ViewBindings.findChildViewById(rootView, id);
      if (sprProductUid == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      // Typed as the AppCompat Toolbar, which is a separate class from android.widget.Toolbar. A
      // platform Toolbar declared in the layout under this ID would fail the cast here.
      Toolbar toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }

      id = R.id.website;
      // Last lookup in the block. Reaching the return below means every lookup returned a non-null
      // view and the root cast succeeded.
      TextView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as drawerLayout, after the same cast,
      // so both fields hold one object. The arguments must stay in the constructor's parameter
      // order.
      return new ActivityProductIntakeBinding((DrawerLayout) rootView, buttonActivationDate,
          buttonRegisterSubmit, buttonSerNo, drawerLayout, etActivationDate, etCertification,
          etExpiredDate, etGroupd, etManufactureDate, etProductCategory, etProductCode,
          etProductDescription, etProductHeading, etSerNo, etSiteName, etSpecification1,
          etSpecification10, etSpecification11, etSpecification12, etSpecification13,
          etSpecification14, etSpecification15, etSpecification16, etSpecification17,
          etSpecification18, etSpecification19, etSpecification2, etSpecification20,
          etSpecification21, etSpecification22, etSpecification23, etSpecification24,
          etSpecification25, etSpecification26, etSpecification27, etSpecification28,
          etSpecification29, etSpecification3, etSpecification30, etSpecification4,
          etSpecification5, etSpecification6, etSpecification7, etSpecification8, etSpecification9,
          etSubCategory, etTagId, imgProduct, navView, sprProductBrandName, sprProductUid, toolbar1,
          website);
    }
    // Reached only through a break, so id is the first required view that was not found.
    // getResourceName turns it into the full package:type/entry form, such as a name ending in
    // id/et_tag_id, which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a caller that wants to recover from a mismatched
    // layout has to catch that type. The message carries the resource name built just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
