package app.nav;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;

/**
 * Static helpers for Java callers: reflection, sizes, the dialer and the cache folder.
 */
public final class ReflectUtils {
   /**
    * Read once from the system display metrics when the class loads.
    */
   public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
   public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

   /**
    * Calls the named method; a null receiver calls a static one such as a binding's bind(View).
    */
   public static Object invokeMethod(Class<?> clazz, Object receiver, String name, Class<?>[] paramTypes,
                                     Object[] args) {
      try {
         Method method = clazz.getDeclaredMethod(name, paramTypes);
         method.setAccessible(true);
         return method.invoke(receiver, args);
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   /**
    * Returns null when the class has no such constructor or it throws.
    */
   public static Object newInstance(Class<?> clazz, Class<?>[] paramTypes, Object... args) {
      try {
         Constructor<?> constructor = clazz.getDeclaredConstructor(paramTypes);
         constructor.setAccessible(true);
         return constructor.newInstance(args);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public static Object getFieldValue(Class<?> clazz, Object receiver, String name) {
      try {
         Field field = clazz.getDeclaredField(name);
         field.setAccessible(true);
         return field.get(receiver);
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public static void setFieldValue(Class<?> clazz, Object receiver, String name, Object value) {
      try {
         Field field = clazz.getDeclaredField(name);
         field.setAccessible(true);
         field.set(receiver, value);
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   /**
    * The view gets the parent's layout params but is not attached to it.
    */
   public static View inflateView(ViewGroup parent, int layoutId) {
      return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
   }

   /**
    * Truncates toward zero, e.g. 4.5 dp at density 2.75 gives 12.
    */
   public static int dp2px(float dp) {
      return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
   }

   /**
    * Opens the dialer with the number filled in; the user still has to press call. A null number
    * opens an empty dialer.
    */
   public static void dial(Context context, String phone) {
      Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone)));
      context.startActivity(intent);
   }

   /**
    * Keeps the middle four digits of an 11-digit number hidden: 13812345678 gives 138****5678.
    */
   public static String formatPhone(String phone) {
      return phone == null ? null : phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
   }

   public static Bitmap scaleBitmap(Bitmap bitmap, int size) {
      return Bitmap.createScaledBitmap(bitmap, size, size, true);
   }

   /**
    * setCompoundDrawables draws nothing without bounds, so icons are sized here first.
    */
   public static void setDrawableSize(Drawable drawable, int size) {
      drawable.setBounds(0, 0, size, size);
   }

   /**
    * Deletes everything below path; the folder itself goes too when deleteSelf is set.
    */
   public static void clearDirectory(String path, boolean deleteSelf) {
      File file = new File(path);
      File[] children = file.listFiles();
      if (children != null) {
         for (File child : children) {
            clearDirectory(child.getAbsolutePath(), true);
         }
      }
      if (deleteSelf) {
         file.delete();
      }
   }

   /**
    * Size of a file or of a folder with everything in it, as text such as "1.50MB".
    */
   public static String getAutoFileOrFolder(String path) {
      return formatFileSize(sizeOf(new File(path)));
   }

   public static long sizeOf(File file) {
      File[] children = file.listFiles();
      if (children == null) {
         return file.length();
      }
      long size = 0;
      for (File child : children) {
         size += sizeOf(child);
      }
      return size;
   }

   public static String formatFileSize(long size) {
      DecimalFormat format = new DecimalFormat("0.00");
      if (size < 1024) {
         return size + "B";
      } else if (size < 1048576) {
         return format.format(size / 1024.0) + "KB";
      } else if (size < 1073741824) {
         return format.format(size / 1048576.0) + "MB";
      }
      return format.format(size / 1073741824.0) + "GB";
   }

   /**
    * The size in one unit, rounded to two places: unit 1 is B, 2 KB, 3 MB and 4 GB.
    */
   public static double formatFileSize(long size, int unit) {
      return Math.round(size / Math.pow(1024, unit - 1) * 100) / 100.0;
   }
}
