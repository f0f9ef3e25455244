/*
 * Lists the creations saved with LitePal in a three-column grid with a native ad slot, and opens
 * TEPCreationDetailActivity with the URL of a tapped image. When the detail screen returns
 * RESULT_OK for request 1001, the list is read from the database again and handed to the adapter.
 * The back icon finishes the screen.
 */
package com.garnobex.veosv.tattoo.asdf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnobex.veosv.tattoo.R;
import com.garnobex.veosv.tattoo.ddpt.TEPCreationAdapter;
import com.garnobex.veosv.tattoo.dsfasfe.TEPMyCreation;

import java.util.List;

import org.litepal.LitePal;

public class TEPCreationActivity extends TEPBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_banner_root)
    RelativeLayout rlBannerRoot;

    private List<TEPMyCreation> all;
    private TEPCreationAdapter creationAdapter;

    @Override
    protected int bindLayout() {
        return R.layout.activity_creation;
    }

    @Override
    protected void initDate() {
        // Reads every TEPMyCreation row before initRv hands them to the adapter.
        all = LitePal.findAll(TEPMyCreation.class);
        initRv();

        nativeManager.load("native_dir_list", 1, rlBannerRoot);
    }

    private void initRv() {
        creationAdapter = new TEPCreationAdapter(this);
        creationAdapter.setOnItemClickListener(new TEPCreationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String imgUrl) {
                Intent intent = new Intent(mContext, TEPCreationDetailActivity.class);
                intent.putExtra("img_url", imgUrl);
                // Started for a result with code 1001, so onActivityResult can reload the list
                // when the detail screen returns RESULT_OK.
                mContext.startActivityForResult(intent, 1001);
            }
        });
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(creationAdapter);
        // Data is set after the adapter is attached; reloads later reuse this same setData call.
        creationAdapter.setData(all);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // super is not called. Only the pair 1001 and RESULT_OK triggers a reload; any other
        // result keeps the current list.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            //详情页返回后重新加载作品列表
            all = LitePal.findAll(TEPMyCreation.class);
            creationAdapter.setData(all);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
