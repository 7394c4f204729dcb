/*
 * Shows member full names through SpinAdapter, with user ids as the row ids; a tap finds the
 * member by position in the given list and passes the whole member to MembersInterFace.click.
 */
package com.vallador.adapter;

import com.vallador.networkResponce.SliderResponse;

import java.util.List;
import java.util.stream.Collectors;

/** The dashboard's members, by name. */
public class MemberHomeAdapter extends SpinAdapter {

    public interface MembersInterFace {
        void click(SliderResponse.Member member);
    }

    public MemberHomeAdapter(List<SliderResponse.Member> members, MembersInterFace listener) {
        super(members.stream().map(member -> member.userFullName).collect(Collectors.toList()), members.stream().map(member -> member.userId).collect(Collectors.toList()));
        setUpInterface((title, id, position) -> listener.click(members.get(position)));
    }
}
