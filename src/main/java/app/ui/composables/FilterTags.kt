package app.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.RetainedAnnotation
import app.ui.theme.ColorPalette

/**
 * [FilterTags] 一组支持单项选择的标签组件。
 *
 * 功能：
 *  - 渲染标签列表，每个标签展示 [LabelBase] 的展示文案。
 *  - 支持选中/取消选中；当 [selectedItem] 为 null 时视为未选中。
 *  - 支持自定义颜色、文字样式、边框与形状。
 *
 * @param T [LabelBase] 的子类型。
 * @param items 标签数据列表。
 * @param selectedItem 当前选中的标签（允许为 null）。
 * @param selectedColor 选中时背景色。
 * @param selectedContentColor 选中时文字颜色。
 * @param unselectedColor 未选中时背景色。
 * @param unselectedContentColor 未选中时文字颜色。
 * @param textStyle 文字样式。
 * @param borderWidth 边框宽度。
 * @param shape 标签形状。
 * @param onSelectItem 选中回调；当取消选中时回传 null。
 */
@Composable
fun <T : LabelBase> FilterTags(
    items: List<T>,
    selectedItem: T?,
    selectedColor: Color = ColorPalette.rippleDefault,
    selectedContentColor: Color = Color.White,
    unselectedColor: Color = Color.White,
    unselectedContentColor: Color = ColorPalette.rippleDefault,
    textStyle: TextStyle = LocalTextStyle.current,
    borderWidth: Dp = 1.dp,
    shape: Shape = CircleShape,
    onSelectItem: (T?) -> Unit
) {
    /**
     * 当前选中状态；外部 [selectedItem] 变化时需要同步。
     */
    val selectedTag = remember(selectedItem) {
        // Keyed on selectedItem, so a new value from the caller discards any selection made by
        // clicks here, while an equal key keeps it.
        mutableStateOf(selectedItem)
    }
    // Tags are emitted straight into the caller's layout, so the caller's container sets spacing
    // and arrangement. A tag counts as selected when its label matches, so tags with duplicate
    // labels highlight together.
    items.forEachIndexed { index, item ->
        FilterTag(
            selectedColor = selectedColor,
            selectedContentColor = selectedContentColor,
            unselectedColor = unselectedColor,
            unselectedContentColor = unselectedContentColor,
            borderWidth = borderWidth,
            shape = shape,
            text = items[index].label,
            textStyle = textStyle,
            selected = selectedTag.value?.label == item.label,
            onClick = {
                if (it) selectedTag.value = items[index] else selectedTag.value = null
                onSelectItem(selectedTag.value)
            }
        )
    }
}

/**
 * [FilterTagsPreview] FilterTags 预览。
 *
 * 功能：
 *  - 渲染三个标签项并选中其中一个作为预览示例。
 */
@Preview(showBackground = true)
@Composable
@RetainedAnnotation
private fun FilterTagsPreview() {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
        val items = listOf<LabelBase>(
            object : LabelBase("3 days") {},
            object : LabelBase("7 days") {},
            object : LabelBase("15 days") {}
        )
        // This separate object still marks "7 days" as selected, because tags are matched by label
        // rather than by identity.
        FilterTags(items = items, selectedItem = object : LabelBase("7 days") {}
        ) {
        }
    }
}

/**
 * [FilterTag] 单个筛选标签渲染。
 *
 * 功能：
 *  - 使用 TextButton 渲染标签，颜色随选中状态切换。
 *  - 通过 [onClick] 回传当前选中状态。
 *  - 保留 testTag 便于 UI 测试。
 *
 * @param modifier 外部 Modifier。
 * @param selectedColor 选中时背景色。
 * @param selectedContentColor 选中时文字颜色。
 * @param unselectedColor 未选中时背景色。
 * @param unselectedContentColor 未选中时文字颜色。
 * @param borderWidth 边框宽度。
 * @param shape 标签形状。
 * @param text 标签文本。
 * @param textStyle 文字样式。
 * @param selected 是否选中。
 * @param onClick 点击回调（true 表示选中）。
 */
@Composable
private fun FilterTag(
    modifier: Modifier = Modifier,
    selectedColor: Color,
    selectedContentColor: Color,
    unselectedColor: Color,
    unselectedContentColor: Color,
    borderWidth: Dp,
    shape: Shape,
    text: String,
    textStyle: TextStyle,
    selected: Boolean,
    onClick: (Boolean) -> Unit
) {
    val buttonColors = if (selected) {
        ButtonDefaults.textButtonColors(backgroundColor = selectedColor, contentColor = selectedContentColor)
    } else {
        ButtonDefaults.textButtonColors(backgroundColor = unselectedColor, contentColor = unselectedContentColor)
    }
    // The 8dp vertical padding around the 30dp button makes each tag 46dp tall.
    Box(
        modifier = Modifier.padding(vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // The click reports the opposite of the current state. A selected tag therefore clears the
        // selection to null, and an unselected tag becomes the selection. The border always uses
        // selectedColor, so unselected tags are outlined in it too.
        TextButton(
            onClick = { onClick(!selected) },
            modifier = modifier.height(30.dp).wrapContentWidth().testTag("tag_filter_tag_button"),
            shape = shape,
            border = BorderStroke(borderWidth, selectedColor),
            colors = buttonColors,
            contentPadding = PaddingValues(horizontal = 8.dp)
        ) {
            // The explicit fontSize and letterSpacing override the matching values in textStyle.
            Text(
                text = text,
                modifier = Modifier.testTag("tag_filter_tag_button_text"),
                fontSize = 12.sp,
                letterSpacing = 0.sp,
                style = textStyle
            )
        }
    }
}
