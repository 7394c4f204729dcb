/*
 * Reuses the chat-member row layout as a whole screen and hides its count view. It shows the name
 * from the intent at once. It then fetches the society's member list with action getMemberList,
 * decodes it with GzipUtils.decrypt, parses it with Gson, and on the main thread overwrites the
 * name and detail from the member whose user id equals the recidentId extra.
 */
package com.vallador.memberProfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.vallador.R;
import com.vallador.baseclass.BaseActivityClass;
import com.vallador.networkResponce.MemberListResponse;
import com.vallador.utils.GzipUtils;
import com.vallador.utils.Tools;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A member's details ("recidentId", "recidentName"): the name at once, then name and block-unit
 * from the society's member list.
 */
public class NewMemberDetailsActivity extends BaseActivityClass {

    @Override
    public int getContentView() {
        return R.layout.item_chat_member;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        TextView name = findViewById(R.id.tv_name), detail = findViewById(R.id.tv_detail);
        findViewById(R.id.tv_count).setVisibility(View.GONE);
        name.setText(intent.getStringExtra("recidentName"));
        String id = intent.getStringExtra("recidentId");
        getCallSociety().getChatList("getMemberList", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(body -> {
                    try {
                        for (MemberListResponse.Member member : new Gson().fromJson(GzipUtils.decrypt(body), MemberListResponse.class).getMember()) {
                            // When several members match, the last one wins. A null recidentId
                            // matches no one, while a member with a null user id throws here, and
                            // the catch below stops the scan.
                            if (member.getUserId().equals(id)) {
                                name.setText(member.getUserFullName());
                                detail.setText(member.getDetail());
                            }
                        }
                    } catch (Exception e) {
                        // A decode or parse failure, or a missing member list, is only logged; the
                        // name from the intent stays on screen.
                        Tools.log("NewMemberDetails", "no member list: " + e.getMessage());
                    }
                }, error -> Tools.log("NewMemberDetails", "onError: " + error.getMessage()));
    }
}
