package zennolia.fairybar.callgame;

import android.app.Application;
import android.content.Context;

import com.a.a.b.g_2;

public class InitLoader extends Application {

	public static void initImageLoader(Context context) {

		com.a.a.b.h config = new com.a.a.b.j(context)
				.a(3)
				.a()
				.a(new com.a.a.a.a.b.c())
				.b(50 * 1024 * 1024)
				.a(com.a.a.b.a.h.LIFO)
				.b().c();

		g_2.a().a(config);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initImageLoader(getApplicationContext());
	}
}
