/*
 * One-shot pre-draw hook for a PieChartView: when the chart has no items it sets topAnimator's
 * "top" range from 0 to animationStep times the pie width. It then unregisters itself and returns
 * false, which cancels this frame's draw.
 */
package com.neusoft.ebpp.customize;

import android.animation.PropertyValuesHolder;
import android.view.ViewTreeObserver;

class PieChartPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final PieChartView chart;

    PieChartPreDrawListener(PieChartView chart) {
        this.chart = chart;
    }

    @Override
    public boolean onPreDraw() {
        if (this.chart.items == null) {
            // For example, a step of 0.1 and a width of 400 give an offset of 40.
            this.chart.topOffset = this.chart.animationStep * this.chart.pieBounds.width();
            PropertyValuesHolder holder = PropertyValuesHolder.ofFloat("top", 0, this.chart.topOffset);
            this.chart.topAnimator.setValues(holder);
        }
        this.chart.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
    }
}
