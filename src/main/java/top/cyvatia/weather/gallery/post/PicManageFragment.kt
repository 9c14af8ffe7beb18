/*
 * A bottom sheet fragment built on the shared base class, with a file-level cap on how many
 * pictures one post may hold.
 */
package top.cyvatia.weather.gallery.post

import top.cyvatia.weather.base.component.BaseBottomSheetFragment

// 单次多选发送的图片数量
private const val MAX_POST_COUNT = 6
private const val TAG = "PicManageFragment"

/**
 * 图片管理BottomSheet
 */
class PicManageFragment : BaseBottomSheetFragment() {

    companion object
}
