/*
 * Builds display items for a message page: an optional header text followed by one item per
 * message, in server order.
 */
package top.cyvatia.weather.data.wbs.res;

import dc.ListItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ob.MessageItem;
import ob.TextItem;

import top.cyvatia.weather.R;
import top.prinetec.base.util.ViewUtil;

public final class MessageResKt {
    /**
     * Returns an immutable empty list when messages are null or empty, even if messageInfo is
     * present, so the header text appears only alongside messages. With appendMessageInfo true and
     * a non-blank messageInfo, the header TextItem (flag true) comes first.
     */
    public static final List<ListItem> buildDataList(MessageRes res, boolean appendMessageInfo) {
        Intrinsics.checkNotNullParameter(res, "<this>");
        Collection collection = res.getMessages();
        if (!(collection == null || collection.isEmpty())) {
            ArrayList arrayList = new ArrayList();
            if (appendMessageInfo) {
                String messageInfo = res.getMessageInfo();
                if (!(messageInfo == null || StringsKt.isBlank(messageInfo))) {
                    arrayList.add(new TextItem(res.getMessageInfo(), true));
                }
            }
            Iterable<MessageDTO> messages = res.getMessages();
            Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(messages, 10));
            for (MessageDTO message : messages) {
                MessageBizTypeEnum bizType = MessageBizTypeEnum.Companion.parse(message.getBizType());
                // A message whose bizType is null or unknown, for example 4, becomes a text line
                // saying the type is not supported instead of being dropped, so there is still one
                // item per message.
                items.add(bizType == null ? new TextItem(ViewUtil.toResString(R.string.message_type_not_supported), false) : new MessageItem(message, bizType));
            }
            arrayList.addAll(items);
            return arrayList;
        }
        return CollectionsKt.emptyList();
    }
}
