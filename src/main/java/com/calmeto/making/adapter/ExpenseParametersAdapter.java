/*
 * Shows a list of expense entries as rows, each with a name, an editable amount and an image.
 * Amounts typed into a row are written back into the shared list, and the listener then gets that
 * row's position. The row with id "1" shows the fixed traveling amount and cannot be typed into.
 * Tapping a row's image asks the expense fragment to add media for that row when the permission
 * check passes.
 */
package com.calmeto.making.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.ClassGlobal;
import com.calmeto.R;
import com.calmeto.making.activity.ActHome;
import com.calmeto.making.fragment.FragmentExpenseMaster;
import com.calmeto.model.ExpenseParameters;

import java.util.ArrayList;

public class ExpenseParametersAdapter extends RecyclerView.Adapter<ExpenseParametersAdapter.MyViewHolder> {

    /**
     * Shared by all rows and holds only the image decoded most recently.
     */
    Bitmap bitmap = null;
    private ArrayList<ExpenseParameters> list;
    private Context context;
    private OnExpenseClickListener listener;
    /**
     * Shown in the id "1" row in place of that item's stored amount.
     */
    private double travelingAmt;

    public ExpenseParametersAdapter(Context context, ArrayList<ExpenseParameters> list, OnExpenseClickListener listener, double travelingAmt) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.travelingAmt = travelingAmt;
    }

    public interface OnExpenseClickListener {
        void onClick(int pos);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_expense_parameters, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        ExpenseParameters currentItem = list.get(position);

        if (currentItem != null) {
            holder.tvExpenseName.setText(currentItem.getFldExpName());
            // A stored zero prints as "0.0" and is shown as an empty field; 12.5 shows as "12.5".
            holder.etExpenseAmount.setText(String.valueOf(currentItem.getAmount()).equals("0.0") ? "" : String.valueOf(currentItem.getAmount()));
            boolean hasName = currentItem.getFldExpName() != null;

            // The image is kept unless the item has a name and id "2", and even then it is kept
            // for one particular application package. The cast means the context must be an
            // ActHome.
            if (!hasName || !currentItem.getFldExpId().equals("2") || ClassGlobal.getPackageName((ActHome) context).equalsIgnoreCase("com.agrocrm.vijayagro")) {

                if (currentItem.getFldImageName() != null && !currentItem.getFldImageName().isEmpty()) {
                    // The image name is used as a file path and decoded from storage.
                    bitmap = BitmapFactory.decodeFile(list.get(position).getFldImageName());
                    holder.ivImage.setImageBitmap(bitmap);
                }
            } else {
                holder.ivImage.setVisibility(View.GONE);
            }

            // A row with id "1" cannot take focus, so the user cannot type its amount; a traveling
            // amount of 150 shows as "150.0".
            if (hasName && currentItem.getFldExpId().equals("1")) {
                holder.etExpenseAmount.setFocusable(false);
                holder.etExpenseAmount.setCursorVisible(false);
                holder.etExpenseAmount.setText(String.valueOf(travelingAmt));
            }

            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClassGlobal.checkPermissions(context)) {
                        // Passes request code 1016 and the row position so the added media can be
                        // matched back to this row; the context must be an Activity.
                        FragmentExpenseMaster.addMedia(1016, ((Activity) context), position);
                    }
                }
            });
        }

        holder.etExpenseAmount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable value) {
                double amount = 0;
                // A field with no digit (empty, "." or "-") stores 0 as the amount.
                if (value.toString().matches(".*\\d.*")) {
                    amount = Double.parseDouble(holder.etExpenseAmount.getText().toString().trim());
                }
                // Stores the amount on the item, then reports the position so the caller can react
                // to the new value.
                list.get(position).setAmount(amount);
                listener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
    }

    /**
     * Returns the list the adapter edits, so the caller sees the typed amounts.
     */
    public ArrayList<ExpenseParameters> getList() {
        return list;
    }

    /**
     * Looks up the row's three views once, when the row is inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvExpenseName;
        private EditText etExpenseAmount;
        private ImageView ivImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvExpenseName = itemView.findViewById(R.id.tvExpenseName);
            etExpenseAmount = itemView.findViewById(R.id.etExpenseValue);
            ivImage = itemView.findViewById(R.id.ivImage);
        }
    }
}
