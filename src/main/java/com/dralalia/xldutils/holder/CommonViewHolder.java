/*
 * RecyclerView holder that looks up child views by id and caches them in a SparseArray. The
 * SparseArray is stored as the item root view's tag.
 */
package com.dralalia.xldutils.holder;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * ViewHolder
 *
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {
    
    private View rootView;

    public CommonViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
    	//从view中取得holder
    	SparseArray<View> holder=(SparseArray<View>)rootView.getTag();
    	if(holder==null) {
			holder=new SparseArray<View>();
			rootView.setTag(holder);
		}
		View childView=holder.get(id);
		// A missing id caches null, so the view is searched again on every later call.
		if(childView==null) {
			childView=rootView.findViewById(id);
			holder.put(id, childView);
		}
		return (T) childView;
    }
    
    // 仅当目标控件是TextView时设置文本
    public void setText2(int viewId, CharSequence text) {
		// The second findView call is served from the cache filled by the first.
		if (findView(viewId) instanceof TextView)
			((TextView) findView(viewId)).setText(text);
	}
}
