/*
 * Builds the expense list that ActHome shows: one row for each string in the expense_parameters
 * array, with the first row prefilled from the activity's travelingAmt extra. When the adapter
 * calls onClick, the sum of all row amounts becomes the activity title. addMedia records a row
 * index in static state and launches a camera capture. onActivityResult then writes the returned
 * thumbnail to a JPEG in app storage and attaches its path to that row.
 */
package com.calmeto.making.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.R;
import com.calmeto.making.adapter.ExpenseParametersAdapter;
import com.calmeto.model.ExpenseParameters;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class FragmentExpenseMaster extends Fragment implements ExpenseParametersAdapter.OnExpenseClickListener {

    /**
     * This is static so the static addMedia can pass the row index to onActivityResult. A second
     * call overwrites it, so only the latest pending capture is remembered.
     */
    private static int mediaPosition;
    private ExpenseParametersAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        double travelingAmt = getActivity().getIntent().getDoubleExtra("travelingAmt", 0);
        ArrayList<ExpenseParameters> list = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.expense_parameters)) {
            // Ids are 1-based positions as strings; for example, the third name gets "3".
            list.add(new ExpenseParameters(String.valueOf(list.size() + 1), name));
        }
        // An empty string array would make get(0) throw.
        list.get(0).setAmount(travelingAmt);
        adapter = new ExpenseParametersAdapter(getActivity(), list, this, travelingAmt);
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onClick(int pos) {
        double total = 0;
        for (ExpenseParameters item : adapter.getList()) {
            total += item.getAmount();
        }
        getActivity().setTitle(String.valueOf(total));
    }

    public static void addMedia(int requestCode, Activity activity, int position) {
        mediaPosition = position;
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1016 with RESULT_OK is handled, so cancelled or foreign results leave
        // every row unchanged.
        if (requestCode != 1016 || resultCode != Activity.RESULT_OK) {
            return;
        }
        File file = new File(getActivity().getFilesDir(), "expense" + mediaPosition + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            return;
        }
        // The row gets its path only after the JPEG was written without an exception.
        adapter.getList().get(mediaPosition).setFldImageName(file.getPath());
        adapter.notifyItemChanged(mediaPosition);
    }
}
