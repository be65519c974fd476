/*
 * Shared request plumbing for subclasses: one lazily created ProgressDialog reused across
 * requests, token-expiry handling that hides it and opens LoginActivity, and a response check that
 * toasts failures and reports them to an optional RequestErrorListener. Subclasses show the dialog
 * before starting a task and dismiss it from the task's result handler.
 */
package com.neusoft.ebpp.model.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.LoginActivity;
import com.neusoft.ebpp.model.net.JsonResponse;

/**
 * 数据请求的基础类。
 * <ol>
 * <li>显示/隐藏ProgressDialog</li>
 * <li>处理令牌过期情况</li>
 * </ol>
 */
public class BaseRequester
{
    /**
     * Created on first use with that call's context and kept for later requests; dismissProgress
     * hides it but never clears it.
     */
    public ProgressDialog progressDialog;
    private RequestErrorListener listener;
    
    /**
     * Dismisses first, so the dialog does not stay over the screen while login opens.
     */
    public void handleTokenExpired(Context context)
    {
        dismissProgress();
        Toast.makeText(context, R.string.token_expires, Toast.LENGTH_LONG).show();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); // several expired answers open one login screen
        context.startActivity(intent);
    }
    
    /**
     * Only sets the message: it creates the dialog if there is none, but does not show it.
     */
    public void showProgress(Context context, String message)
    {
        if(progressDialog == null)
            progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
    }
    
    /**
     * A non-null listener makes the dialog cancelable and receives the cancel; a null one makes it
     * non-cancelable. Touches outside the dialog never cancel it.
     */
    public void showProgressDialog(Context context, String message, DialogInterface.OnCancelListener listener)
    {
        if(progressDialog == null)
        {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        
        if(listener != null)
        {
            progressDialog.setOnCancelListener(listener);
            progressDialog.setCancelable(true);
        }
        else
            progressDialog.setCancelable(false);
        
        // Skips show when the dialog is already up, so back-to-back requests reuse one visible
        // dialog.
        if(!progressDialog.isShowing())
        {
            progressDialog.show();
        }
        
        // The message is set after the show, through showProgress.
        showProgress(context, message);
    }
    
    public void setListener(RequestErrorListener listener)
    {
        this.listener = listener;
    }
    
    public void notifyError(String message)
    {
        if(listener != null)
            listener.onError(this, message);
    }
    
    /**
     * 检查响应是否成功，失败时显示错误消息。
     * @return 请求是否成功
     */
    public boolean checkResponse(Context context, JsonResponse resp)
    {
        if(resp == null)
        {
            Toast.makeText(context, R.string.request_faild, Toast.LENGTH_LONG).show();
            notifyError(context.getString(R.string.request_faild));
        }
        else if(resp.isRetryCode())
        {
            handleTokenExpired(context);
        }
        else if(!resp.isSuccess())
        {
            Toast.makeText(context, resp.getReturnMessage(), Toast.LENGTH_SHORT).show();
            notifyError(resp.getReturnMessage());
        }
        else
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * Does nothing when there is no dialog or it is already hidden.
     */
    public void dismissProgress()
    {
        if(progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }

}
