/*
 * Draws a loading-error screen: an image, a message below it and, when a retry callback is given,
 * a retry button below the message. A ConstraintLayout stacks them top to bottom, linking each
 * element's top to the bottom of the one above. Each element is also centred horizontally on the
 * one above it, and the image is centred on the parent. Passing a null onRetry leaves out the
 * button entirely, and the test tags let UI tests find the container and the button.
 */
package app.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.R
import app.common.RetainedAnnotation
import app.ui.theme.ColorPalette
import app.ui.theme.errorButtonStyle
import app.ui.theme.errorMessageStyle

/**
 * 로딩 오류 표시를 위한 디폴트 컴포넌트
 */
@Composable
fun DefaultErrorView(
    modifier: Modifier = Modifier,
    message: String = stringResource(R.string.default_error_message),
    messageStyle: TextStyle = MaterialTheme.typography.errorMessageStyle,
    @DrawableRes imageRes: Int = R.drawable.error_image,
    guidelinePercent: Int = 15,
    buttonText: String = stringResource(R.string.retry_button_text),
    buttonShape: Shape = RoundedCornerShape(100.dp),
    buttonTextStyle: TextStyle = MaterialTheme.typography.errorButtonStyle,
    onRetry: (() -> Unit)? = null,
) {
    ConstraintLayout(
        modifier = modifier.testTag("tag_error_view")
    ) {
        // All three references are created even when onRetry is null; retryButtonRef then simply
        // goes unused.
        val (imageRef, textRef, retryButtonRef) = createRefs()

        // guidelinePercent is a whole-number percentage turned into a fraction of the layout's
        // height, so the default 15 becomes 0.15 and the image's top sits 15% of the way down.
        val guideline = createGuidelineFromTop(guidelinePercent.toFloat() / 100)

        // 가이드라인 아래 오류 이미지
        Image(
            painter = painterResource(imageRes),
            contentDescription = "loading error image",
            modifier = Modifier.constrainAs(imageRef) {
                top.linkTo(guideline)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        // 이미지 아래 에러 메시지
        Text(
            text = message,
            modifier = Modifier
                .constrainAs(textRef) {
                    // The message is centred under the image's horizontal span rather than the
                    // parent's, which lands in the same place because the image is centred on the
                    // parent.
                    top.linkTo(imageRef.bottom)
                    start.linkTo(imageRef.start)
                    end.linkTo(imageRef.end)
                }
                // 메시지와 버튼의 상하방향 간격 설정
                .padding(vertical = 10.dp),
            style = messageStyle,
        )

        // 메시지 아래 다시시도 버튼
        if (onRetry != null) {
            // onRetry is smart-cast to non-null inside this branch, so it can be passed straight
            // to onClick.
            Button(
                onClick = onRetry,
                modifier = Modifier
                    .constrainAs(retryButtonRef) {
                        // The button follows the message's bottom, and that bottom includes the
                        // message's 10dp vertical padding because the padding comes after
                        // constrainAs; that padding is the only gap between the two.
                        top.linkTo(textRef.bottom)
                        start.linkTo(textRef.start)
                        end.linkTo(textRef.end)
                    }
                    .testTag("tag_error_view_retry_button"),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                shape = buttonShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = ColorPalette.rippleDefault,
                    contentColor = Color.White
                ),
                contentPadding = PaddingValues(start = 21.dp, top = 9.dp, end = 21.dp, bottom = 9.dp)
            ) {
                Text(
                    text = buttonText,
                    style = buttonTextStyle
                )
            }
        }
    }
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun DefaultErrorViewPreview() {
    // The full width lets the centring show in the preview, and the empty lambda makes the button
    // branch render.
    DefaultErrorView(modifier = Modifier.fillMaxWidth(), onRetry = { })
}
