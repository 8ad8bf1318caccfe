/*
 * Shows a list of chosen food items and their summed energy. The commit button opens a
 * multi-select food screen, and the items it returns are appended to the adapter. Every item's
 * energy string is then added up with BigDecimal and written to the total view. Tapping a row's
 * arrow flips a flag on that item and redraws the list, which expands or collapses the row.
 */
package net.pelronix.unified.activity.work.dev2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.pelronix.unified.R;
import net.pelronix.unified.adapter.FoodPartAdapter;
import net.qiujuer.italker.common.app.Activity;
import net.qiujuer.italker.factory.model.entity.FoodItem;

public class FoodPartActivity extends Activity {
    /**
     * Request code passed to the selection screen; onActivityResult acts only on results that
     * carry this code together with RESULT_OK.
     */
    private static final int FOOD_SELECT=10;

    @BindView(R.id.totalView)
    TextView totalView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    FoodPartAdapter foodPartAdapter;

    /**
     * Starts this screen with a plain intent that carries no extras.
     */
    public static  void show(Context context){
        context.startActivity(new Intent(context,FoodPartActivity.class));
    }


    @Override
    protected void initWidget() {
        super.initWidget();

        setTitleImage(R.mipmap.yinshijihua);
        // The adapter starts empty and grows only through addData in onActivityResult.
        foodPartAdapter=new FoodPartAdapter(new ArrayList<>());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off, so the list does not send nested scroll events to a parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(foodPartAdapter);

        foodPartAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the arrow child toggles expansion; clicks on any other registered child
                // view do nothing here.
                if(view.getId()==R.id.arrowView){
                    FoodItem foodItem=foodPartAdapter.getItem(position);
                    foodItem.setExpand(!foodItem.isExpand());
                    // notifyDataSetChanged redraws every row, even though only one item's flag
                    // changed.
                    foodPartAdapter.notifyDataSetChanged();
                }



            }
        });

    }

    @OnClick(R.id.commitView)
    public void commitViewClick(){

        ChoiceMuitlFoodActivity.show(this,FOOD_SELECT);

    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // 确认请求
        if (requestCode == FOOD_SELECT && resultCode == RESULT_OK) {//食物选择
            // The cast is unchecked; a missing extra gives null, which is replaced by an empty
            // list so addData and the total below still run.
            List<FoodItem> foodItemList = (List<FoodItem>) data.getSerializableExtra("foodItemList");

            if (foodItemList == null) {
                foodItemList = new ArrayList<>();
            }

            foodPartAdapter.addData(foodItemList);

            // The total is recomputed over every item in the adapter, not just the new ones, so
            // repeated selections accumulate.
            List<FoodItem> allFoodItems=foodPartAdapter.getData();
            BigDecimal totalEnergy=new BigDecimal(0);
            if(allFoodItems!=null&&!allFoodItems.isEmpty()) {


                for (FoodItem foodItem : allFoodItems) {


                        // A null or empty energy counts as zero: energies "120", "" and "35.5" sum
                        // to 155.5.
                        String s = foodItem.getEnergy();

                        if (TextUtils.isEmpty(s)) {
                            s = "0";
                        }

                        totalEnergy=totalEnergy.add(new BigDecimal(s));



                }

                // doubleValue plus string concatenation prints 155.5 as "155.5" and a whole total
                // of 200 as "200.0"; the text is only updated when the list is non-empty.
                totalView.setText(""+totalEnergy.doubleValue());
            }


        }

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_food_part;
    }
}
