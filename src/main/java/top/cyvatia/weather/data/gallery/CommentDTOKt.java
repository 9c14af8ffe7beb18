/*
 * Turns a comment query result into a list of a_2 cards, each built from one comment plus the
 * shared text.
 */
package top.cyvatia.weather.data.gallery;

import dc.m_2;

import h7.r_2;

import java.util.ArrayList;
import java.util.List;

import kb.a_2;

import s7.i_2;

public final class CommentDTOKt {
    public static final List<m_2> buildListData(CommentQueryRes commentQueryRes, boolean flag, String text) {
        i_2.f(commentQueryRes, "<this>");
        // A null text returns r_2.f before the comments are looked at.
        if (text == null) {
            return r_2.f;
        }
        ArrayList list = new ArrayList();
        List<CommentDTO> comments = commentQueryRes.getComments();
        // A null comments list leaves the result empty; null entries are dropped because
        // convertToCard returns null for them, and the rest keep their order.
        if (comments != null) {
            ArrayList cards = new ArrayList();
            for (CommentDTO commentDTO : comments) {
                a_2 card = convertToCard(commentDTO, text);
                if (card != null) {
                    cards.add(card);
                }
            }
            list.addAll(cards);
        }
        return list;
    }

    public static final a_2 convertToCard(CommentDTO commentDTO, String text) {
        if (commentDTO == null || text == null) {
            return null;
        }
        return new a_2(commentDTO, text, false, 4);
    }
}
