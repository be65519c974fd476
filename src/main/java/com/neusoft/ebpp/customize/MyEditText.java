/*
 * Sizes itself to six square cells and paints only a grid and dots, never the typed digits,
 * because onDraw does not call the EditText drawing. Every touch moves the caret to the end and
 * long presses are swallowed, so digits are added and removed only at the end. Numeric input, the
 * hidden caret and the EditTextWatcher are set in onFinishInflate, which runs only when the view
 * is inflated from XML.
 */
package com.neusoft.ebpp.customize;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Numeric input drawn as a row of cells, one dot per entered character.
 */
public class MyEditText extends EditText {
	
	private final int cellCount = 6;
	private Paint paint = new Paint();

	public MyEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyEditText(Context context) {
		super(context);
	}

	private void drawGrid(Canvas canvas) {
		int[] xPointValues = new int[cellCount + 1];
		// Subtracting 1 keeps the bottom border inside the view.
		int height = getMeasuredHeight() - 1;
		for(int i = 0; i <= cellCount; i++) {
			// With a width of 600 the cell edges are 0, 100, ..., 600, and the decrement below
			// turns the last edge into 599.
			xPointValues[i] = (int) (getMeasuredWidth() * i / (float) cellCount);
		}
		// keep the right border inside the view
		xPointValues[cellCount]--;

		canvas.drawLine(xPointValues[0], 0, xPointValues[cellCount], 0, paint); //top
		canvas.drawLine(xPointValues[0], height, xPointValues[cellCount], height, paint); //bottom
		canvas.drawLine(xPointValues[0], 0, xPointValues[0], height, paint); //left
		canvas.drawLine(xPointValues[cellCount], 0, xPointValues[cellCount], height, paint); //right

		for(int x : xPointValues) {
			canvas.drawLine(x, 0, x, height, paint);
		}
	}

	private void drawDots(Canvas canvas, int textLength) {
		int count = Math.min(textLength, cellCount);
		// Half a cell width centers each dot in its cell. At 600x100 the dots sit at x = 50, 150,
		// ... and y = 50, with radius 100 / 6 = 16.
		int offset = getMeasuredWidth() / cellCount / 2;
		int y = getMeasuredHeight() / 2;

		for(int index = 0; index < count; index++) {
			canvas.drawCircle(offset + getMeasuredWidth() * index / cellCount, y, getMeasuredHeight() / cellCount, paint);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		paint.setColor(Color.BLACK);
		paint.setStrokeWidth(3);
		paint.setTextSize(50);

		drawGrid(canvas);
		drawDots(canvas, getText().length());

		canvas.restore();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		setCursorVisible(false);
		addTextChangedListener(new EditTextWatcher(this));
		setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		// The width from super is discarded and recomputed from the height: a height of 100 gives
		// a width of 600, one square cell per character.
		width = cellCount * height;
		setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}

	@Override
	public boolean performLongClick() {
		// Returning true without calling super consumes the long press, so EditText's own
		// long-press handling does not start.
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean ret = super.onTouchEvent(event);
		// After every touch the caret goes to the end of the text, whatever position the touch
		// picked.
		int newSelPos = Math.max(0, getText().length());
		setSelection(newSelPos);
		return ret;
	}
}
