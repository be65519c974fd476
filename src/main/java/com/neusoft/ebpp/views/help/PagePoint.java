/*
 * A View that draws one dot bitmap per page, in a horizontally centred row near the bottom of the
 * screen, with the selected bitmap on the current page. reset has to run before drawing to set the
 * page count. setCurrentPage stores the page and invalidates the dot area, and onDraw paints the
 * row. Positions are worked out from the display size rather than from the view's own size.
 */
package com.neusoft.ebpp.views.help;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.neusoft.ebpp.R;

public class PagePoint extends View {

	
	private String logTag = "PagePoint";

    /**
	 *  总页数
	 */
	int pageCount;
	
	/**
	 * 当前页
	 */
	int currentPage;
	
	/**
	 * 画笔
	 */
	Paint paint = new Paint();
	
	/**
	 * 设备的分辨率的宽度
	 */
	int screenWidth;
	
	/**
	 * 设备的分辨率的高度
	 */
	int screenHeight;
	
	/**
	 * 各个圆点之间的间隔
	 */
	int pointSpacing = 10;
	
	/**
	 * 圆点图片素材的宽度
	 */
	int pointWidth;
	
	/**
	 * 总的圆点区域的宽度
	 */
	int totalWidth;
	
	/**
	 * 第一个圆点的起始位置
	 */
	int startX;
	
	
	// 常规的圆点
	Bitmap normalBitmap;
	
	// 选中的圆点
	Bitmap selectedBitmap;
	
	/**
	 * 是否已经被选中
	 */
	boolean hasSelection = false;
	
	public PagePoint(Context context) {
		this(context, null);
	}

	public PagePoint(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Screen width and height come from the display metrics, so every position is relative to the
	 * whole screen.
	 */
	public PagePoint(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		paint.setFlags(Paint.ANTI_ALIAS_FLAG);	
		DisplayMetrics dm = this.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		Resources resources = this.getResources();
		normalBitmap = BitmapFactory.decodeResource(resources, R.drawable.help_page_point);
		selectedBitmap = BitmapFactory.decodeResource(resources, R.drawable.help_page_point_click);
		
		// The width of the normal bitmap sets the slot width for every dot.
		pointWidth = normalBitmap.getWidth();
		pointSpacing = 10;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {		
		Log.i(logTag, "----------onTouchEvent----------");
		return super.onTouchEvent(event);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Log.i(logTag, "----------onMeasure----------");
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public final void reset() {
		// Six pages, matching HelpActivity's last index of 5.
		pageCount = 6;
		currentPage = 0;
	}
	
	public final void setCurrentPage(int page) {
		this.hasSelection = true;
		this.currentPage = page;
		
		// With a 20 px dot and six pages: 20*6 + 10*5 = 170 wide; on a 480 px screen, startX =
		// (480-170)/2 = 155.
		totalWidth = pointWidth * pageCount + pointSpacing * (pageCount - 1);
		startX = (screenWidth - totalWidth) / 2;
		
		int startY = screenHeight - screenHeight - 120;
		
		// The dirty rectangle starts above the top edge and runs down to screenHeight, across the
		// width of all dot slots.
		invalidate(startX, startY - pointWidth,
				startX + (pointWidth + pointSpacing)*pageCount, 
				screenHeight);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Log.i(logTag, "----------onDraw----------");

		// The layout is worked out again here because a draw can happen after reset with no
		// setCurrentPage call.
		totalWidth = pointWidth * pageCount + pointSpacing * (pageCount - 1);
		startX = (screenWidth - totalWidth) / 2;

		// For example, screenHeight 800 and a 20 px dot give y = 800 - 80 + 10 = 730.
		int startY = screenHeight - 80 + pointWidth / 2;
		for (int i = 0; i < pageCount; i++) {
			Log.i(logTag, "startX" + (startX + (pointWidth + pointSpacing)* i) + "----------onDraw----------");
			// Dot i sits at startX + 30*i for the 20 px example; only index currentPage gets the
			// selected bitmap.
			canvas.drawBitmap(currentPage == i ? selectedBitmap : normalBitmap, 
					startX + (pointWidth + pointSpacing)* i
				, startY, paint);
		}
	}
	

}
