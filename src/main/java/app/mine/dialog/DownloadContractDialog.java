package app.mine.dialog;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDelegateImpl;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.mine.R;
import cn.norranix.app.mine.service.MyContractService;
import cn.norranix.app.mine.ui.dialog.DownloadContractDialog$initListener$1;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;

import app.cache.livedata.ObservableLiveData;
import app.mine.binding.DialogDownloadContractBinding;
import app.nav.ReflectUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Centred dialog for downloading a contract. mailData starts as an empty string and is linked to
 * edtMail in onCreate.
 */
public final class DownloadContractDialog extends y.b.a.n {
   public final DialogDownloadContractBinding binding;
   @Nullable
   public Integer pendingStatus;
   public final y.l.a.b activity;
   public final MyContractService contractService = new MyContractService();
   public final ObservableLiveData<String> mailData = new ObservableLiveData<>("", null, 2);

   public DownloadContractDialog(@NotNull y.l.a.b activity) {
      super(activity, R.style.dialog_center);
      Intrinsics.checkNotNullParameter(activity, "activity");
      this.activity = activity;
      // Inflated with no parent and attachToRoot false, so the root's size comes only from the
      // LayoutParams given in onCreate.
      DialogDownloadContractBinding binding = DialogDownloadContractBinding.bind(activity.getLayoutInflater().inflate(R.layout.dialog_download_contract, (ViewGroup)null, false));
      Intrinsics.checkNotNullExpressionValue(binding, "DialogDownloadContractBi…outInflater, null, false)");
      this.binding = binding;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Window window = this.getWindow();
      if (window != null) {
         // 17 is Gravity.CENTER.
         window.setGravity(17);
      }

      // Half the screen width by five sixths of its height, e.g. 1080×1920 gives 540×1600.
      // Multiplying before dividing keeps integer rounding to one step.
      this.setContentView(this.binding.rootLayout, new ViewGroup.LayoutParams(ReflectUtils.screenWidth / 2, ReflectUtils.screenHeight * 5 / 6));
      LoadingTextView download = this.binding.txtDownload;
      Intrinsics.checkNotNullExpressionValue(download, "binding.txtDownload");
      AppCompatDelegateImpl.i.g1(download, new DownloadContractDialog$initListener$1(this), new ClickListener(this));
      ObservableLiveData<String> mailData = this.mailData;
      EditText edtMail = this.binding.edtMail;
      Intrinsics.checkNotNullExpressionValue(edtMail, "binding.edtMail");
      AppCompatDelegateImpl.i.h(mailData, edtMail, null, 2);
   }
}
