package zennolia.fairybar.callgame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Shared helpers: the network check, the bitmap string codec, the promo and store addresses and
 * the photo being cropped.
 */
public class AppUtils {

	// The promo pages' base address, as ActNameNumber.decrypt takes it.
	public static String baseUrl = "ckCsE3jXlPjFB4s2FYaa/YP/Sgb/iJy+";
	public static String storeUrl = "https://play.google.com/store/apps/developer?id=Zennolia";

	// The bitmap shown in the crop dialog, rotated and saved from there.
	public static Bitmap photo;

	// Set by ActSlash when it is created.
	public static int screenWidth, screenHeight;
	public static float density;

	public static boolean isOnline(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	// Base64 text of the bitmap's PNG bytes, as stored under "my_photo".
	public static String bitmapToString(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
	}

	public static Bitmap stringToBitmap(String text) {
		byte[] bytes = Base64.decode(text, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
}
