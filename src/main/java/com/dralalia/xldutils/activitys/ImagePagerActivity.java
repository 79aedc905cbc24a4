/*
 * Full-screen image pager with a "page / total" counter. The URL list and starting page come from
 * the launching Intent. Swiping updates the counter through onPageSelected, and the listener is
 * removed in onDestroy.
 */
package com.dralalia.xldutils.activitys;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.selvarel.aaa.R;
import com.dralalia.xldutils.adapter.ImagePagerAdapter;
import com.dralalia.xldutils.bean.EventMessage;

import java.util.List;

public class ImagePagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
	public static final String EXTRA_POSITION = "position";
	public static final String EXTRA_URLS = "urls";


	private int startIndex;

	private List<String> imageUrls;

	private ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_image_pager);
		
		initViewPager();
		initData();
	}

	private void initViewPager() {
		viewPager = (ViewPager) bind(R.id.mImageViewPager);
	}

	private void initData() {
		int pagerPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
		// The urls extra must be present, because its size feeds the counter.
		imageUrls = getIntent().getStringArrayListExtra(EXTRA_URLS);
		startIndex = getIntent().getIntExtra("index", pagerPosition);

		ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), imageUrls);
		viewPager.setAdapter(mAdapter);
		viewPager.addOnPageChangeListener(this);

		// The counter is first set for EXTRA_POSITION. If the later jump to "index" lands on a
		// different page, the resulting page selection rewrites it. For example, position 2 and
		// index 4 first show "3", then "5".
		viewPager.setCurrentItem(pagerPosition);
		((TextView) bind(R.id.tv_pages)).setText(getString(R.string.pageAndSizes, pagerPosition + 1, imageUrls.size()));

		// The "index" extra is applied last, so the page finally shown comes from it rather than
		// EXTRA_POSITION when present; when absent it falls back to EXTRA_POSITION, which defaults to 0.
		viewPager.setCurrentItem(startIndex);
	}

	@Override
	public void onPageSelected(int position) {
		((TextView) bind(R.id.tv_pages)).setText(getString(R.string.pageAndSizes, position + 1, imageUrls.size()));
	}

	@Override
	public void onEventMessage(EventMessage message) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (viewPager != null) {
			// Detaches this activity from the pager on teardown.
			viewPager.removeOnPageChangeListener(this);
		}
	}

}
