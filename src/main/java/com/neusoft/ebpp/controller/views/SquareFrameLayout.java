/*
 * FrameLayout measured as a square whose side is the width it is given; its children are then
 * measured against that exact square.
 */
package com.neusoft.ebpp.controller.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

//高度与宽度相等的FrameLayout
public class SquareFrameLayout extends FrameLayout{
	private Paint paint;
    private int showBottom = -1;

	public SquareFrameLayout(Context context) {
		super(context);
	}
	
	public SquareFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SquareFrameLayout(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs,defStyle);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
	
	@Override
	protected void onFinishInflate(){
		super.onFinishInflate();
		
		paint = new Paint();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getDefaultSize with a minimum of 0 takes the spec's size for AT_MOST and EXACTLY, and 0
		// when the spec is UNSPECIFIED.
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);

		int childWidthSize = getMeasuredWidth();
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
		// Using the width spec for the height as well makes both sides equal the width: a
		// 300px-wide, 500px-tall slot gives 300x300. The super call then sets the final measured
		// size.
		heightMeasureSpec = widthMeasureSpec;
		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	public void setShowBottom(int top){
		showBottom = top;
	}
}
