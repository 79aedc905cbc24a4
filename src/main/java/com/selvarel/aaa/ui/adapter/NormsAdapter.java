/*
 * Lists product specification groups, each with a name and a nested flow-laid-out list of values,
 * and reports a combined choice once every group has one. The outer adapter binds each
 * SpecificationBean to a row and gives its nested list a fresh ValuesAdapter. That inner adapter
 * writes the user's pick straight into the shared beans (the selected flags plus selectedName and
 * selectedID), so selection survives rebinding. Subclasses receive the joined names and ids
 * through onNormsSelected.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.aaa.net.bean.NormsInfo.SpecificationBean;
import com.selvarel.aaa.net.bean.NormsInfo.SpecificationBean.ValuesBean;
import com.selvarel.api.util.FlowLayoutManager;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.aaa.view.NestedRecyclerView;

import java.util.List;

public abstract class NormsAdapter extends RecyclerView.Adapter {

    public class SelectedNorm {
        public String name;
        public String id;

    }

    private List<SpecificationBean> specifications;

    public NormsAdapter(List<SpecificationBean> list) {
        specifications = list;
    }

    /**
     * Called from the value click handler only when every group has a non-empty selectedName and
     * selectedID. Names are joined by four spaces and ids by hyphens.
     */
    public abstract void onNormsSelected(String name, String id);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_norms, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(v) {};
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SpecificationBean specification = specifications.get(position);
        TextView name = (TextView) holder.itemView.findViewById(R.id.norms_type);
        name.setText(specification.specificationName);
        // Each bind creates a new ValuesAdapter; it reads selection from the beans, so nothing is
        // lost when a row is rebound.
        NestedRecyclerView nestedRecyclerView = (NestedRecyclerView) holder.itemView.findViewById(R.id.rv_Norms);
        CommonUtils.setupRecyclerView(nestedRecyclerView, new FlowLayoutManager());
        nestedRecyclerView.setAdapter(new ValuesAdapter(specification));
    }

    @Override
    public int getItemCount() {
        return specifications.size();
    }

    /**
     * Shows one group's values; it reads and changes the same SpecificationBean that the outer
     * list holds.
     */
    private class ValuesAdapter extends RecyclerView.Adapter {
        private SpecificationBean specification;

        public ValuesAdapter(SpecificationBean specificationBean) {
            specification = specificationBean;
        }

        @Override
        public int getItemCount() {
            return specification.values.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createValueHolder(parent, viewType);
        }

        public ValueViewHolder createValueHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_norms_type, parent, false);
            com.zhy.autolayout.utils.AutoUtils.auto(v);
            ValueViewHolder holder = new ValueViewHolder(v);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindValue((ValueViewHolder) holder, position);
        }

        public void bindValue(final ValueViewHolder valueHolder, final int position) {
            final ValuesBean bean = specification.values.get(position);
            valueHolder.nameText.setText(bean.valuesName);
            // Colour and selected state are set on every bind so a recycled holder does not keep
            // the previous value's look.
            if (bean.selected) {
                valueHolder.nameText.setTextColor(MyApplication.appContext.getResources().getColor(R.color.red));
            } else {
                valueHolder.nameText.setTextColor(MyApplication.appContext.getResources().getColor(R.color.color_343434));
            }
            valueHolder.nameText.setSelected(bean.selected);
            valueHolder.itemView.setOnClickListener((View v) -> {
                // Tapping the value already chosen does nothing, so a group's choice cannot be
                // cleared from here.
                if (bean.selected) {
                    return;
                }
                // Only one value per group stays selected: all flags in this group are cleared
                // before the tapped one is set.
                for (ValuesBean value : specification.values) {
                    value.selected = false;
                    valueHolder.nameText.setTextColor(MyApplication.appContext.getResources().getColor(R.color.color_343434));
                }
                bean.selected = true;
                valueHolder.nameText.setTextColor(MyApplication.appContext.getResources().getColor(R.color.red));
                // Recorded on the group so the completeness check below can read it.
                specification.selectedName = bean.valuesName;
                specification.selectedID = bean.valuesID;
                boolean selected = true;
                // The loop variable shadows the field, so here specification means each group in
                // the outer list. Any group without both a name and an id blocks the callback.
                for (SpecificationBean specification : specifications) {
                    if (TextUtils.isEmpty(specification.selectedID) || TextUtils.isEmpty(specification.selectedName)) {
                        selected = false;
                    }
                }
                if (selected) {
                    StringBuilder builder = new StringBuilder();
                    StringBuilder idBuilder = new StringBuilder();
                    // Example: groups chosen as Red/3 and XL/7 give names "Red    XL    " and ids
                    // "3-7-", which become "Red    XL" and "3-7" after the steps below.
                    for (SpecificationBean specification : specifications) {
                        builder.append(specification.selectedName).append("    ");
                        idBuilder.append(specification.selectedID).append("-");
                    }
                    // blank out the trailing separator before trimming
                    char[] cd=idBuilder.toString().toCharArray();
                    cd[cd.length-1]=' ';
                    NormsAdapter.this.onNormsSelected(builder.toString().trim(),new String(cd).trim());
                }
                // Redraws this group's values so the previously selected one loses its highlight.
                notifyDataSetChanged();
            });
        }

        class ValueViewHolder extends RecyclerView.ViewHolder {
            TextView nameText;

            public ValueViewHolder(View contentView) {
                super(contentView);
                nameText = (TextView) contentView.findViewById(R.id.norms_name);
            }
        }
    }

}
