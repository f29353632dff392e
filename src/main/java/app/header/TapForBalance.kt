/*
 * Renders a tappable pill that shows the balance: a currency ball that blinks while loading, then
 * slides right as the balance text replaces the "tap for balance" hint. The caller's HeaderState
 * feeds one effect that sets an internal TapState, and a second effect turns each TapState into
 * blink, slide and hint flags plus the balance text. Those flags drive the animated values, and
 * the row's measured width sets how far the ball slides. After the balance has shown for
 * balanceDelay ms, the state moves to TapStateFailed, which hides the balance and calls
 * onBalanceShowFinished.
 */
package app.header

import android.os.SystemClock
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.theme.ColorPalette
import app.ui.theme.amountTextStyle
import app.ui.theme.hintTextStyle
import app.shared.util.toScaledSp as scaledSp

@Preview(showBackground = true)
@Composable
private fun balanceTextPreviewContent() {
    // A plain local starts the preview in Idle; the callbacks reassign it, but that does not
    // recompose the preview.
    var balanceEvent: HeaderState = HeaderState.Idle

    TapForBalance(
        enabled = { true },
        balanceEvent = balanceEvent,
        onTapped = {
            SystemClock.sleep(3000)

            balanceEvent = HeaderState.ShowBalance("500")
        },
        onBalanceShowFinished = {
            balanceEvent = HeaderState.Idle
        }
    )
}

@Composable
fun TapForBalance(
    enabled: () -> Boolean,
    balanceEvent: HeaderState,
    balanceDelay: Long = 3000,
    onTapped: () -> Unit,
    onBalanceShowFinished: () -> Unit
) {
    // Holds the row's content width in dp, written by onGloballyPositioned on each layout. It is
    // 0.dp until the first layout, but the slide target ignores it until slideVisible is true.
    val offsetState = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val balanceText = remember {
        mutableStateOf("")
    }
    val blinkActive = remember { mutableStateOf(false) }
    val slideVisible = remember { mutableStateOf(false) }
    val hintVisible = remember { mutableStateOf(false) }

    // The internal state between the caller's HeaderState and the view flags. Clicks are honoured
    // only while it is TapStateIdle.
    val tapState = remember {
        mutableStateOf<TapState>(TapState.TapStateIdle)
    }

    // load balance logic
    LaunchedEffect(balanceEvent) {
        // Idle resets the state and Tapped starts loading. ShowBalance shows the amount and starts
        // the hide timer.
        when (balanceEvent) {
            is HeaderState.Idle -> {
                tapState.setTapState(TapState.TapStateIdle)
            }

            is HeaderState.Tapped -> {
                tapState.setTapState(TapState.TapStateLoading)
            }

            is HeaderState.ShowBalance -> {
                tapState.setTapState(TapState.TapStateShowing((balanceEvent).balance))
                // Launched in the effect's scope, so a new balanceEvent cancels this pending
                // timer.
                launch {
                    // With the default balanceDelay of 3000, the balance stays up for about three
                    // seconds unless a new event arrives first.
                    delay(balanceDelay)

                    // The state leaves Showing through TapStateFailed, which the view effect below
                    // treats as the end of the display.
                    tapState.setTapState(TapState.TapStateFailed)
                }
            }
        }
    }

    // view logic
    LaunchedEffect(tapState.getTapState()) {
        // Each branch sets only some flags. Loading turns on the blink but leaves slide and hint
        // unchanged. Failed hides slide and hint but does not clear balanceText, so the old amount
        // fades out instead of vanishing.
        when (tapState.getTapState()) {
            TapState.TapStateIdle -> {
                blinkActive.setBlinkActive(false)
                slideVisible.setSlideVisible(false)
                hintVisible.setHintVisible(false)
            }
            is TapState.TapStateLoading -> {
                blinkActive.setBlinkActive(true)
            }
            is TapState.TapStateShowing -> {
                slideVisible.setSlideVisible(true)
                hintVisible.setHintVisible(true)
                blinkActive.setBlinkActive(false)
                // The state is read again through a function call, so Kotlin cannot smart-cast it;
                // the explicit cast matches the branch just taken.
                balanceText.setBalanceText((tapState.getTapState() as TapState.TapStateShowing).balance)
            }
            is TapState.TapStateFailed -> {
                slideVisible.setSlideVisible(false)
                hintVisible.setHintVisible(false)
                onBalanceShowFinished()
            }
        }
    }

    // The infinite transition exists only while blinkActive is true. It drops the alpha from 1 to
    // 0.7 over 360 ms, then jumps back, so the ball pulses until Showing turns it off.
    val blinkAlpha = if (blinkActive.readBlinkActive()) {
        val transition = rememberInfiniteTransition(label = "blink animation")
        val animatedBlink = transition.animateFloat(
            initialValue = 1f,
            targetValue = 0.7f,
            animationSpec = infiniteRepeatable(
                animation = tween(360, easing = LinearOutSlowInEasing),
                repeatMode = RepeatMode.Restart
            ),
            label = "currency ball blink"
        )
        animatedBlink.value
    } else 1f

    // the ball slides to the measured row width minus 10dp
    val ballImageSize = 10f
    // The value is an x offset in pixels. For example, a 120dp row at density 2 gives (120 - 10)
    // dp = 110dp = 220 px. The no-bounce, low-stiffness spring glides the ball there and back to 0
    // when slideVisible turns false.
    val ballSize by animateIntAsState(
        targetValue = if (slideVisible.readSlideVisible()) {
            with(density) {
                (offsetState.readDpState() - ballImageSize.dp).roundToPx()
            }
        } else {
            0
        },
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioNoBouncy,
            stiffness = Spring.StiffnessLow
        ),
        label = "currency ball slide"
    )

    // The hint is opaque while hintVisible is false. When hintVisible turns true, the hint fades
    // out at once over 60 ms. When it turns false, the hint waits 500 ms before fading back in.
    val layoutTransition = animateFloatAsState(
        targetValue = if (!hintVisible.readHintVisible()) 1f else 0f,
        animationSpec = tween(
            durationMillis = 60, //ms
            delayMillis = if (!hintVisible.readHintVisible()) 500 else 0, //ms
            easing = LinearOutSlowInEasing
        ),
        label = "balance text hint alpha"
    )
    val balanceHint = layoutTransition.value

    // This is the mirror of the hint alpha. The amount fades in only after a 500 ms delay and
    // fades out at once, so the two stacked texts never show together.
    val balanceTextAnim = animateFloatAsState(
        targetValue = if (hintVisible.readHintVisible()) 1f else 0f,
        animationSpec = tween(
            durationMillis = 60, //ms
            delayMillis = if (hintVisible.readHintVisible()) 500 else 0, //ms
            easing = LinearOutSlowInEasing
        ),
        label = "balance text alpha"
    )
    val balanceTextAlpha = balanceTextAnim.value

    // A disabled control is dimmed to 30% but still laid out, so the header keeps its size.
    val alpha = if (enabled()) 1f else 0.3f
    // Order matters here. Because onGloballyPositioned comes after padding(end = 16.dp), the width
    // it reports excludes that end padding, and this width is where the ball's slide ends.
    val tapForBalanceModifier = Modifier
        .wrapContentWidth()
        .height(26.dp)
        .alpha(alpha)
        .background(ColorPalette.outline, RoundedCornerShape(15.dp))
        .padding(end = 16.dp)
        .onGloballyPositioned { offsetState.setDpState(with(density) { it.size.width.toDp() }) }

    val interactionSource = remember { MutableInteractionSource() }
    // indication = null removes the press ripple. Taps while disabled are dropped by clickable's
    // enabled flag.
    Row(
        modifier = tapForBalanceModifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled(),
                onClick = {
                    if (tapState.getTapState() == TapState.TapStateIdle) {
                        // Taps while loading or showing are ignored, so a second tap cannot start
                        // another request.
                        onTapped()
                    }
                }
            )
            .testTag("tag_tap_for_balance"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The offset lambda reads ballSize during placement, so sliding moves the ball without
        // re-measuring the row. alpha(blinkAlpha) makes it pulse during loading.
        Image(
            painter = painterResource(R.drawable.ic_currency_ball),
            contentDescription = "tap for balance",
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .size(26.dp)
                .padding(.5.dp)
                .alpha(blinkAlpha)
                .offset { IntOffset(ballSize, 0) }
                .clip(CircleShape)
                .shadow(1.dp, clip = true)
        )

        // Both texts sit in the same Box at CenterStart and overlap. Only their alphas decide
        // which one is visible.
        Box(
            modifier = Modifier.wrapContentHeight(),
            contentAlignment = Alignment.CenterStart,
        ) {
            Text(
                text = stringResource(R.string.tap_for_balance),
                modifier = Modifier
                    .alpha(balanceHint)
                    .padding(start = 5.dp),
                fontSize = 14.sp.scaledSp(),
                maxLines = 1,
                style = MaterialTheme.typography.hintTextStyle
            )

            // There is no start padding, so the amount begins at the left edge of the Box, where
            // the ball has moved away from.
            Text(
                modifier = Modifier
                    .alpha(balanceTextAlpha)
                    .testTag("tag_balance_amount"),
                text = balanceText.readBalanceText(),
                maxLines = 1,
                style = MaterialTheme.typography.amountTextStyle
            )
        }
    }
}

/**
 * These are thin accessors over MutableState. The Boolean ones all share one receiver type, so
 * only their names keep the blink, slide and hint flags apart; any of them works on any
 * MutableState<Boolean>.
 */
private fun MutableState<Dp>.setDpState(value: Dp) { this.value = value }
private fun MutableState<Dp>.readDpState(): Dp = this.value
private fun MutableState<TapState>.setTapState(value: TapState) { this.value = value }
private fun MutableState<TapState>.getTapState(): TapState = this.value
private fun MutableState<Boolean>.setSlideVisible(value: Boolean) { this.value = value }
private fun MutableState<Boolean>.readSlideVisible(): Boolean = this.value
private fun MutableState<Boolean>.setHintVisible(value: Boolean) { this.value = value }
private fun MutableState<Boolean>.readHintVisible(): Boolean = this.value
private fun MutableState<String>.setBalanceText(value: String) { this.value = value }
private fun MutableState<String>.readBalanceText(): String = this.value
private fun MutableState<Boolean>.setBlinkActive(value: Boolean) { this.value = value }
private fun MutableState<Boolean>.readBlinkActive(): Boolean = this.value
