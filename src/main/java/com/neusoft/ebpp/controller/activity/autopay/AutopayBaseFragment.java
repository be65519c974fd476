/*
 * Base fragment that holds shared argument keys plus a pluggable ArgResolver, which turns the
 * fragment's tag and the buildArgs() bundle into a service key. resolveFailed must run before
 * getResolvedKey, which otherwise returns null; the application context is captured when the
 * fragment attaches.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 自动缴费Fragment基类，这个Fragment用于显示三种自动缴费页面的相关信息。每个公用Fragment 
 * 拥有一些传入参数，这些参数列表可以在公用Fragment对应的Activity中找到，
 * 这个类主要将这些参数以常量的形式供子类使用。其中以_KEY结尾的常量可以被用作key值取得Activity中放置的参数。
 */
public class AutopayBaseFragment extends Fragment {

	/**
	 * 缴费项目id，如：bybill
	 */
	public static final String PROJECT_ID_KEY = "KEY_AUTOPAY_PROJECTID";
	/**
	 * 数据数据任务,账单的BILLCLASSENTITY
	 */
	public static final String DATA_BUNDLE_KEY = "KEY_DATA_BUNDLE";
	/**
	 * 票据号码
	 */
	public static final String BILL_NO_KEY = "KEY_BILL_NO";
	/**
	 * 机构名称
	 */
	public static final String ORG_NAME_KEY = "KEY_ORG_NAME";

	/**
	 * 账单别名
	 */
	public static final String BILL_ALIAS_KEY = "KEY_BILL_ALIAS";
	/**
	 * 默认选择的orgId
	 */
	public static final String INIT_ORG_ID_KEY = "KEY_INIT_ORG_ID";
	/**
	 * 账单的查询类型
	 */
	public static final String BILL_NO_TYPE_KEY = "KEY_BILL_NO_TYPE";
	public static final String BILL_TYPE_TITLE_KEY = "KEY_BILL_TYPE_TITLE"; 
	/**
	 * 缴费密码
	 */
	public static final String BILL_PASSWORD_KEY = "KEY_BILL_PASSWORD";
	public static final String DEVICE_ID_KEY= "KEY_DEVICE_ID";

	private Context appContext;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// The application context stays valid after the activity is destroyed.
		appContext = activity.getApplicationContext();
	}

	private ArgResolver argsProvider;

	public void setArgsProvider(ArgResolver argsProvider) {
		this.argsProvider = argsProvider;
	}

	/**
	 * 创建传递参数
	 */
	public Bundle buildArgs() {
		// The base class supplies no arguments, so resolvers see a null bundle unless a subclass
		// overrides this.
		return null;
	}

	Context getAppContext() {
		return appContext;
	}

	private String resolvedKey = null;

	/**
	 * 根据传递参数，解析出应用服务需要的数据结构的key值
	 * 
	 * @return 是否解析失败
	 */
	public boolean resolveFailed() {

		// Fails when no resolver is set or the resolver returns null; every call with a resolver
		// overwrites the key that getResolvedKey returns.
		if (argsProvider != null) {
			resolvedKey = argsProvider.resolveKey(getTag(),
					buildArgs());

			return resolvedKey == null;
		}
		return true;
	}

	String getResolvedKey() {
		return resolvedKey;
	}

}
