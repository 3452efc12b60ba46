/*
 * Builds and caches header views for a RecyclerView from a ModifiedByAdapter. Position 0 gets the
 * adapter's header text, and any other position gets the fixed label "Edited by". Each header is
 * inflated and measured against the list's size and padding according to the orientation. It is
 * then laid out at the origin and stored, so later calls with the same key return the cached view
 * without measuring again.
 */
package app.ui.adapter;

import app.support.AppHelpers;

import app.ui.adapters.ModifiedByAdapter;

import app.ui.conversation.ConversationScreensKt;

import app.ui.conversation2.TextViewHolder;

import app.ui.headers.HeaderSource;

import app.ui.layout.OrientationProvider;

import data.store.PhotoEditBinding;

import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class HeaderDecoration implements LoadGate {
	public final HeaderSource adapter;
	public final OrientationProvider layoutProvider;
	/**
	 * Keyed 1 for the position-0 header and 2 for every other position, so at most two views are
	 * cached.
	 */
	public final LongSparseArray headerViews;

	public HeaderDecoration(ModifiedByAdapter mAdapter, AppHelpers layoutProvider) {
		ConversationScreensKt.checkParameterNotNull(mAdapter, "mAdapter");
		this.adapter = mAdapter;
		this.layoutProvider = layoutProvider;
		this.headerViews = new LongSparseArray();
	}

	public final View getHeaderView(RecyclerView recyclerView, int i) {
		ConversationScreensKt.checkParameterNotNull(recyclerView, "recyclerView");
		ModifiedByAdapter modifiedByAdapter = (ModifiedByAdapter) this.adapter;
		Objects.requireNonNull(modifiedByAdapter);
		// Every non-zero position maps to key 2 and so shares one view.
		long j = 1;
		if (i != 0) {
			j = 2;
		}
		View view = (View) this.headerViews.get(j);
		if (view == null) {
			Objects.requireNonNull(this.adapter);
			TextViewHolder textViewHolder = new TextViewHolder(PhotoEditBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView));
			Objects.requireNonNull(this.adapter);
			TextView textView = (TextView) textViewHolder.binding.label;
			if (i == 0) {
				String headerText = modifiedByAdapter.header;
				// The header text is read from the adapter only when the view is first built;
				// later changes to it do not reach the cached view.
				ConversationScreensKt.checkParameterNotNull(headerText, "header");
				((TextView) textViewHolder.binding.label).setText(headerText);
			} else {
				textView.setText("Edited by");
			}
			view = textViewHolder.itemView;
			ConversationScreensKt.requireNotNull(view);
			if (view.getLayoutParams() == null) {
				// -2 is WRAP_CONTENT on both sides; measure below reads these params, so they must
				// be present.
				view.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
			}

			int createSpec;
			int createSpec2;

			// When getOrientation returns 1, width is exact at the list's measured width and
			// height is left free; otherwise height is exact and width is free.
			if (((AppHelpers) this.layoutProvider).getOrientation(recyclerView) == 1) {
				createSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
				createSpec2 = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.UNSPECIFIED);
			} else {
				createSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.UNSPECIFIED);
				createSpec2 = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.EXACTLY);
			}
			// getChildMeasureSpec subtracts the list's padding. For example, an exact width of
			// 1080 with 32 pixels of horizontal padding and WRAP_CONTENT gives an AT_MOST spec of
			// 1048.
			view.measure(
					ViewGroup.getChildMeasureSpec(createSpec, recyclerView.getPaddingLeft() + recyclerView.getPaddingRight(), view.getLayoutParams().width),
					ViewGroup.getChildMeasureSpec(createSpec2, recyclerView.getPaddingTop() + recyclerView.getPaddingBottom(), view.getLayoutParams().height));
			int left = 0;
			int top = 0;
			// Laid out at the origin with its measured size, for example 1048 by 60 for a label 60
			// pixels tall.
			view.layout(left, top, view.getMeasuredWidth(), view.getMeasuredHeight());
			this.headerViews.put(j, view);
		}
		return view;
	}
}
