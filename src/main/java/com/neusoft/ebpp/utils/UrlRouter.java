/*
 * Turns a custom URL string into an in-app action, chosen by scheme prefix: switch a main tab,
 * open an activity by class name with string extras, start an intent by action, or open a web page
 * through the redirect endpoint with the session token.
 */
package com.neusoft.ebpp.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.MainActivity;
import com.neusoft.ebpp.controller.activity.WebViewActivity;
import com.neusoft.ebpp.model.session.AppPreferences;

public class UrlRouter {

    private String url ;
    private Context context ;
    private final String tabPrefix= "tab://";
    private final String pagePrefix = "page://";
    private final String redirectPrefix = "redirection://";
    private final String callAppPrefix = "callapp://";
    private final String queryMarker = "?";
    private final String paramSeparator = "&";
    private final String keyValueSeparator = "=";
    private final String pathSeparator = "/";

    public UrlRouter(String url, Context context){
        this.url = url ;
        this.context = context ;
    }

    /**
     * Does nothing for a null or empty URL. Each prefix is checked with its own if, but no two
     * prefixes share a start, so at most one branch runs.
     */
    public void navigate(){
        if(TextUtils.isEmpty(url)){
            return ;
        }
        if (url.startsWith(tabPrefix)){
            String tabTail = url.substring(tabPrefix.length());
            int tabIndex = 0 ;
            try {
                tabIndex = Integer.parseInt(tabTail);
            } catch (Exception e) {
                Log.d("test", "targetUrl="+url);
            }
            MainActivity.viewPager.setCurrentItem(tabIndex);
        }
        if(url.startsWith(pagePrefix)){
            // The tail is a fully qualified activity class name, optionally followed by a query
            // string.
            String pagTail = url.substring(pagePrefix.length(), url.length());
            String[] pagStr = null;
            try {
                int i = pagTail.indexOf(queryMarker);
                if(-1 == i){
                    Intent intent = new Intent();
                    intent.setClassName(context, pagTail);
                    context.startActivity(intent);
                    return;
                }
                // class name before the query marker, parameters after it
                pagStr = new String[] { pagTail.substring(0, i),   pagTail.substring(i + 1) };
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            String[] params = pagStr [1].split(paramSeparator);
            Intent intent = new Intent();
            intent.setClassName(context, pagStr [0]);
            for (int i = 0; i < params.length; i++) {
                String [] kv = params[i].split(keyValueSeparator);
                intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
            }
            context.startActivity(intent);
        }
        if(url.startsWith(callAppPrefix)){
            String tail = url.substring(callAppPrefix.length(),url.length());
            // The tail is used as an intent action string, not as a class name.
            Intent intent = new Intent(tail);
            context.startActivity(intent);
        }
        if(url.startsWith(redirectPrefix)){
            String redirectTail = url.substring(redirectPrefix.length(), url.length());
            StringBuffer urlString = new StringBuffer();
            // The redirect tail is appended unencoded as the name parameter, after the stored
            // session token, and the platform is fixed at "02".
            urlString.append("https://billpay.example:1443/hydra/").append("activity/activityRedirect.do");
            urlString.append(queryMarker);
            urlString.append("token=").append(AppPreferences.getInstance().getToken(context));
            urlString.append(paramSeparator);
            urlString.append("name=").append(redirectTail);
            urlString.append(paramSeparator);
            urlString.append("platform=").append("02");

            WebViewActivity.start(context, context.getString(R.string.webview_title_12year), urlString.toString());
        }
    }

}
