// Stand-in for the Baidu Frontia SDK's application base class (com.baidu.frontia.FrontiaApplication):
// only what ClientApp uses. The SDK's cloud services are not part of this build; initialisation
// keeps the application context.
package com.baidu.frontia;

import android.app.Application;
import android.content.Context;

public class FrontiaApplication extends Application {
	private static Context appContext;

	public static void initFrontiaApplication(Context context) {
		appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}
}
