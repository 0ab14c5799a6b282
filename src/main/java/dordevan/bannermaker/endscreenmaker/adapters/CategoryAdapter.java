/*
 * Shows a RecyclerView list of category names and colours each one according to the selected flag
 * on its CatModel. Clicks are not handled here. They are forwarded, with the position from bind
 * time, to the RecyclerViewClickListener passed in. To change the colours, the caller must update
 * the models' selected flags and refresh the adapter.
 */
package dordevan.bannermaker.endscreenmaker.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dordevan.bannermaker.endscreenmaker.R;
import dordevan.bannermaker.endscreenmaker.databinding.CategoryItemBinding;
import dordevan.bannermaker.endscreenmaker.model.CatModel;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CatViewHolder> {

  /**
   * The caller's list itself, not a copy, so changes made to it appear after the caller notifies
   * the adapter.
   */
  private ArrayList<CatModel> categoryList;
  private Context ct;
  public int viewTypeCat = 0;
  RecyclerViewClickListener listenerCat;
  private boolean selectedCategory;
  private int selected = -1;

  public CategoryAdapter(ArrayList<CatModel> categoryList, Context ct,
      RecyclerViewClickListener listenerCat) {
    this.ct = ct;
    this.categoryList = categoryList;
    this.listenerCat = listenerCat;
  }

  @NonNull
  @Override
  public CategoryAdapter.CatViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    CategoryItemBinding binding = DataBindingUtil
        .inflate(LayoutInflater.from(parent.getContext()), R.layout.category_item, parent, false);
    return new CatViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull final CatViewHolder holder, @SuppressLint("RecyclerView") final int position) {

    // trim drops surrounding whitespace from the shown name; a null name throws
    // NullPointerException here.
    holder.binding.tvcatName.setText(categoryList.get(position).getName().trim());

    // Both branches set a colour because row holders are reused; without the else branch, a
    // recycled row would keep the colour of the row it last showed.
    if(categoryList.get(position).isSelected()){
      Log.e("TAGS 1",categoryList.get(position).getName());
      holder.binding.tvcatName.setTextColor(ct.getResources().getColor(R.color.selectedcolour));
      if(categoryList.get(position).isSelected()){
        Log.e("TAGS 2",categoryList.get(position).getName());
        holder.binding.tvcatName.setTextColor(ct.getResources().getColor(R.color.selectedcolour));
      } else {
        holder.binding.tvcatName.setTextColor(ct.getResources().getColor(R.color.unselectedcolour));
      }
    } else {
      holder.binding.tvcatName.setTextColor(ct.getResources().getColor(R.color.unselectedcolour));
    }

    // position is captured at bind time, so if items are inserted or removed without a rebind, the
    // click reports the old index.
    holder.binding.tvcatName.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listenerCat.onclick(holder.binding.tvcatName, position);
        Log.e("TAGS 4",""+holder.binding.tvcatName);
      }
    });
  }

  @Override
  public int getItemCount() {
    return categoryList.size();
  }

  public class CatViewHolder extends RecyclerView.ViewHolder {

    CategoryItemBinding binding;

    CatViewHolder(@NonNull CategoryItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
