/*
 * Shows contacts as a vertical RecyclerView of plain text rows, each giving only the contact's
 * nickname; loadFriendListData replaces the whole list at once, and a tapped row passes its
 * current position and contact to the single registered listener.
 */
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ContactListView of TUIKit (the app's modified copy of the Tencent IM UI kit source module), not
 * served here: a list of contacts, one row a contact showing the nickname; a tapped row goes to the listener.
 */
public class ContactListView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position, ContactItemBean contact);
    }

    private final List<ContactItemBean> items = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private OnItemClickListener listener;

    public ContactListView(Context context) {
        this(context, null);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContactListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                        getResources().getDisplayMetrics());
                row.setPadding(padding, padding, padding, padding);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(items.get(position).getNickname());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = holder.getAdapterPosition();
                        if (listener != null && index != RecyclerView.NO_POSITION) {
                            listener.onItemClick(index, items.get(index));
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
        addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Shows these contacts in place of the ones shown before. */
    public void loadFriendListData(List<ContactItemBean> contacts) {
        items.clear();
        if (contacts != null) {
            items.addAll(contacts);
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
