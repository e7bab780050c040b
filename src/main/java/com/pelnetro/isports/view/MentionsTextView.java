/*
 * Turns the text given to setText into colored, clickable spans for mentions, hashtags, URLs,
 * phone numbers, emails or a custom regex, and reports clicks on them to an AutoLinkClickListener.
 * setText runs findAutoLinks over the enabled modes, and applyAutoLinks wraps each match in an
 * AutoLinkSpan, plus a bold span for the chosen modes. It then installs the shared
 * AutoLinkMovementMethod, which tracks the pressed span and reports through setTouchSpanHit
 * whether a finger is on a span. onTouchEvent, setPressed and performClick read that flag to
 * decide whether the view itself reacts or the parent gets the touch. Modes, colors and matchers
 * are read only inside setText.
 */
package com.pelnetro.isports.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MentionsTextView extends AppCompatTextView {

    /**
     * Span whose look follows a pressed flag: the normal color while idle, and the pressed text
     * and background colors while held. Only AutoLinkMovementMethod sets the flag, and each
     * instance created in applyAutoLinks supplies its own onClick.
     */
    public abstract static class AutoLinkSpan extends ClickableSpan implements PressableSpanListener {

        private final int normalColor;
        private final int pressedColor;
        private final int pressedBackgroundColor;
        private final boolean underlineEnabled;
        private boolean pressed;

        public AutoLinkSpan(@ColorInt int normalColor, @ColorInt int pressedColor,
                            @ColorInt int pressedBackgroundColor, boolean underlineEnabled) {
            this.normalColor = normalColor;
            this.pressedColor = pressedColor;
            this.pressedBackgroundColor = pressedBackgroundColor;
            this.underlineEnabled = underlineEnabled;
        }

        @Override
        public void setPressed(boolean pressed) {
            this.pressed = pressed;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint drawState) {
            super.updateDrawState(drawState);
            drawState.setColor(pressed ? pressedColor : normalColor);
            // A bgColor of 0 is fully transparent, so an idle span paints no background.
            drawState.bgColor = pressed ? pressedBackgroundColor : 0;
            drawState.setUnderlineText(underlineEnabled);
        }
    }

    /**
     * One link found by findAutoLinks: the offsets [start, end) into the text, the text handed to
     * the listener, and the mode. Only mentions carry a MentionMatcher, because the four-argument
     * constructor leaves it null. For a mention, text omits the leading @.
     */
    public static class AutoLinkMatch {
        private final int start;
        private final int end;
        private final String text;
        private final AutoLinkMode mode;
        private final MentionMatcher matcher;

        public AutoLinkMatch(int start, int end, String text, AutoLinkMode mode){
            this(start, end, text, mode, null);
        }

        public AutoLinkMatch(int start, int end, String text, AutoLinkMode mode, MentionMatcher matcher){
            this.start = start;
            this.end = end;
            this.text = text;
            this.mode = mode;
            this.matcher = matcher;
        }

        public AutoLinkMode getMode() {
            return mode;
        }

        public int getEnd() {
            return end;
        }

        public String getText() {
            return text;
        }

        public MentionMatcher getMatcher() {
            return matcher;
        }

        public int getStart() {
            return start;
        }
    }

    /**
     * A single shared movement method that presses the span under a finger, clicks it on release
     * and otherwise falls back to plain scrolling. pressedSpanRef is instance state, and every
     * view using getInstance shares the instance, so it holds at most one pressed span at a time.
     * The weak reference does not keep a span alive after its text is replaced.
     */
    public static class AutoLinkMovementMethod extends LinkMovementMethod {

        private static AutoLinkMovementMethod instance;
        private WeakReference<PressableSpanListener> pressedSpanRef;

        private AutoLinkMovementMethod(){
        }

        /**
         * Maps the touch point into layout coordinates by removing the total padding and adding
         * the scroll, then finds the character offset on that line. An x left of the line's start
         * or right of its end gives offset -1, so a tap in the blank space after a short line
         * finds no span. Returns the first PressableSpanListener at that offset, or null, and also
         * null when the layout throws IndexOutOfBoundsException.
         */
        private PressableSpanListener findSpanAt(TextView widget, Spannable spannable, MotionEvent event){
            int actionX = (int) event.getX();
            int actionY = (int) event.getY();
            actionX -= widget.getTotalPaddingLeft();
            actionY -= widget.getTotalPaddingTop();

            actionX += widget.getScrollX();
            actionY += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(actionY);
            int off = 0;
            try {
                off = layout.getOffsetForHorizontal(line, actionX);

                if (actionX < layout.getLineLeft(line) || actionX > layout.getLineRight(line)) {
                    off = -1;
                }

                PressableSpanListener[] spans = spannable.getSpans(off, off, PressableSpanListener.class);

                return spans.length > 0 ? spans[0] : null;
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Returns true only while a span is pressed or has just been clicked, which makes
         * onTouchEvent consume the event. DOWN presses the span under the finger and selects its
         * range. MOVE keeps the press only while that same span stays under the finger. UP
         * unpresses and clicks whatever span is still remembered. Each branch reports the outcome
         * to the widget through updateTouchState.
         */
        private boolean handleTouch(TextView widget, Spannable spannable, MotionEvent event){
            PressableSpanListener pressed = null;

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN: {
                    pressed = findSpanAt(widget, spannable, event);
                    if (pressed != null) {
                        pressed.setPressed(true);
                        Selection.setSelection(spannable, spannable.getSpanStart(pressed), spannable.getSpanEnd(pressed));
                        pressedSpanRef = new WeakReference<>(pressed);
                    }
                    updateTouchState(widget, pressed != null);
                    return pressed != null;
                }

                case MotionEvent.ACTION_MOVE: {
                    PressableSpanListener span = findSpanAt(widget, spannable, event);
                    PressableSpanListener previouslyPressed = pressedSpanRef != null ? pressedSpanRef.get() : null;

                    // Once the finger leaves, the reference is dropped. A later UP then finds
                    // nothing and no click fires, even if the finger has moved back onto the span.
                    if (previouslyPressed != null && previouslyPressed != span) {
                        previouslyPressed.setPressed(false);
                        pressedSpanRef = null;
                        Selection.removeSelection(spannable);
                    } else {
                        pressed = previouslyPressed;
                    }
                    updateTouchState(widget, pressed != null);
                    return pressed != null;
                }

                case MotionEvent.ACTION_UP: {
                    PressableSpanListener previouslyPressed = pressedSpanRef != null ? pressedSpanRef.get() : null;
                    if (previouslyPressed != null){
                        previouslyPressed.setPressed(false);
                        // The click fires only on UP, never on DOWN, and the span is unpressed
                        // first.
                        previouslyPressed.onClick(widget);
                    }
                    pressed = previouslyPressed;
                    pressedSpanRef = null;
                    Selection.removeSelection(spannable);
                    updateTouchState(widget, pressed != null);
                    return pressed != null;
                }

                // Any other action, such as a cancel, unpresses and forgets the span without
                // clicking, then reaches the final return false.
                default: {
                    PressableSpanListener previouslyPressed = pressedSpanRef != null ? pressedSpanRef.get() : null;

                    if (previouslyPressed != null){
                        previouslyPressed.setPressed(false);
                    }

                    pressed = null;
                    updateTouchState(widget, false);
                    pressedSpanRef = null;
                    Selection.removeSelection(spannable);
                }
            }
            return false;
        }

        /**
         * Only MentionsTextView tracks the hit flag; other TextViews using this method are left
         * alone.
         */
        private void updateTouchState(TextView widget, boolean touchState){
            if (widget instanceof MentionsTextView) {
                ((MentionsTextView) widget).setTouchSpanHit(touchState);
            }
        }

        /**
         * Creates the one shared instance on the first call.
         */
        public static MovementMethod getInstance(){
            if (instance == null) {
                instance = new AutoLinkMovementMethod();
            }
            return instance;
        }

        /**
         * When no span takes the event, Touch.onTouchEvent handles it (scrolling) instead of
         * LinkMovementMethod's own logic, so spans are clicked only through handleTouch.
         */
        @Override
        public boolean onTouchEvent(TextView widget, Spannable spannable, MotionEvent event) {
            if (handleTouch(widget, spannable, event)){
                return true;
            }
            return Touch.onTouchEvent(widget, spannable, event);
        }
    }

    private static final String TAG = MentionsTextView.class.getSimpleName();
    private static final String MENTION_REGEX = "@(\\w+)";
    /**
     * The match includes the whitespace before #, so in "go #team" it is " #team", starting at
     * index 2. A lone # also matches, because the part after it may be empty.
     */
    private static final String HASH_TAG_REGEX = "(?:^|\\s|$)#[\\p{L}0-9_]*";
    private static final String URL_REGEX = "(^|[\\s.:;?\\-\\]<\\(])" + "((https?://|www\\.|pic\\.)[-\\w;/?:@&=+$\\|\\_.!~*\\|'()\\[\\]%#,☺]+[\\w/#](\\(\\))?)"
            + "(?=$|[\\s',\\|\\(\\).:;?\\-\\[\\]>\\)])";
    private static final String PHONE_REGEX = Patterns.PHONE.pattern();
    private static final String EMAIL_REGEX = Patterns.EMAIL_ADDRESS.pattern();
    private static final String MENTION_PREFIX = "@";

    private static final int DEFAULT_COLOR = Color.BLUE;

    /**
     * Phone matches of this length or shorter are dropped: an 8-character match is skipped, while
     * a 9-character one is kept.
     */
    private static final int MIN_PHONE_LENGTH = 8;

    public interface AutoLinkClickListener {
        void onAutoLinkClick(AutoLinkMode mode, String urlText, MentionMatcher matcher);
    }

    public enum AutoLinkMode {
        MODE_HASH_TAG("HashTag"),
        MODE_MENTION("Mention"),
        MODE_URL("Url"),
        MODE_PHONE("Phone"),
        MODE_EMAIL("Email"),
        MODE_CUSTOM("Custom");

        private final String name;

        AutoLinkMode(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }

    public interface PressableSpanListener {
        void setPressed(boolean pressed);

        void onClick(View view);
    }

    public interface MentionMatcher {
        String getName();

        Bundle getParams();
    }

    private boolean underlineEnabled = false;

    private int mentionColor = DEFAULT_COLOR;
    private int hashTagColor = DEFAULT_COLOR;
    private int urlColor = DEFAULT_COLOR;
    private int phoneColor = DEFAULT_COLOR;
    private int emailColor = DEFAULT_COLOR;
    private int customColor = DEFAULT_COLOR;
    private int pressedTextColor = DEFAULT_COLOR;
    private int pressedBackgroundColor = Color.parseColor("#D8D8D8");
    /**
     * True while the movement method reports a span under the finger. onTouchEvent sets it to true
     * before each event, and the movement method may clear it.
     */
    private boolean touchSpanHit = false;
    /**
     * The last pressed state requested of the view, replayed by setTouchSpanHit when the hit flag
     * changes.
     */
    private boolean pressed = false;

    private AutoLinkClickListener autoLinkListener;
    private AutoLinkMode[] autoLinkModes;
    private List<AutoLinkMode> boldModes;
    private List<MentionMatcher> mentionMatchers;
    private String customRegex;
    /**
     * When true, the default, touches that miss every span are not consumed, and the view gives up
     * focus, click and long click so its parent receives them.
     */
    private boolean needForceEventToParent = true;

    public MentionsTextView(Context context) {
        super(context);
    }

    public MentionsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int getColorForMode(AutoLinkMode mode) {
        switch (mode) {
            case MODE_HASH_TAG:
                return this.hashTagColor;
            case MODE_MENTION:
                return this.mentionColor;
            case MODE_URL:
                return this.urlColor;
            case MODE_PHONE:
                return this.phoneColor;
            case MODE_EMAIL:
                return this.emailColor;
            case MODE_CUSTOM:
                return this.customColor;
            default:
                return DEFAULT_COLOR;
        }
    }

    /**
     * MODE_CUSTOM uses customRegex only when isValidCustomRegex accepts it; otherwise it logs an
     * error and falls back to URL_REGEX, as any unlisted mode does.
     */
    private String getRegexForMode(AutoLinkMode mode, String customRegex) {
        switch (mode) {
            case MODE_HASH_TAG:
                return HASH_TAG_REGEX;
            case MODE_MENTION:
                return MENTION_REGEX;
            case MODE_URL:
                return URL_REGEX;
            case MODE_PHONE:
                return PHONE_REGEX;
            case MODE_EMAIL:
                return EMAIL_REGEX;
            case MODE_CUSTOM:
                if (!this.isValidCustomRegex(customRegex)) {
                    Log.e(TAG, "Your custom regex is null, returning URL_PATTERN");
                    return URL_REGEX;
                }

                return customRegex;
            default:
                Log.e(TAG, "Not Match, returning URL_PATTERN");
                return URL_REGEX;
        }
    }

    /**
     * Accepts only patterns of three or more characters; null, empty, and one- or two-character
     * strings are refused.
     */
    private boolean isValidCustomRegex(String customRegex) {
        return customRegex != null && !customRegex.isEmpty() && customRegex.length() > 2;
    }

    /**
     * Returns the input unchanged when nothing matched; otherwise it returns a SpannableString
     * copy with one AutoLinkSpan per match. Colors, pressed colors, underline and bold modes are
     * captured here, so changing them later affects only text set afterwards.
     */
    private CharSequence applyAutoLinks(CharSequence text) {
        List<AutoLinkMatch> links = findAutoLinks(text);

        if (links == null || links.isEmpty()) {
            return text;
        }

        SpannableString builder = new SpannableString(text);

        for (final AutoLinkMatch autoLinkMatch : links) {
            int color = this.getColorForMode(autoLinkMatch.getMode());

            AutoLinkSpan clickableSpan = new AutoLinkSpan(color, pressedTextColor, pressedBackgroundColor, underlineEnabled) {
                @Override
                public void onClick(@NonNull View view) {
                    // The listener is read at click time, so one set after setText still gets
                    // clicks, while a null listener makes the click do nothing.
                    if (autoLinkListener != null) {
                        MentionsTextView.this.autoLinkListener.onAutoLinkClick(autoLinkMatch.getMode(),
                                autoLinkMatch.getText(),
                                autoLinkMatch.getMatcher());
                    }
                }
            };

            // Matches from different modes can overlap, and each gets its own span. findSpanAt
            // then presses only the first span that getSpans returns.
            builder.setSpan(clickableSpan, autoLinkMatch.getStart(), autoLinkMatch.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (boldModes != null && boldModes.contains(autoLinkMatch.getMode())) {
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                builder.setSpan(boldSpan, autoLinkMatch.getStart(), autoLinkMatch.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return builder;
    }

    /**
     * Collects matches mode by mode, in the order of autoLinkModes, so the list is grouped by mode
     * rather than sorted by position. A new Pattern is compiled for each mode on every call.
     */
    private List<AutoLinkMatch> findAutoLinks(CharSequence text) {
        List<AutoLinkMatch> matchList = new LinkedList<>();

        // With no modes set, mention becomes the only mode and stays stored in autoLinkModes.
        if (this.autoLinkModes == null) {
            this.setAutoLinkModes(AutoLinkMode.MODE_MENTION);
        }

        for (AutoLinkMode autoLinkMode : this.autoLinkModes) {
            Matcher matcher = Pattern.compile(this.getRegexForMode(autoLinkMode, this.customRegex)).matcher(text);
            if (autoLinkMode == AutoLinkMode.MODE_MENTION) {
                // Mentions are linked only against known names, so without matchers this mode
                // links nothing.
                if (mentionMatchers == null || mentionMatchers.isEmpty()) {
                    continue;
                }
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    String mentionText = matcher.group();
                    if (TextUtils.isEmpty(mentionText)) {
                        continue;
                    }
                    // replaceFirst takes a regex, but @ has no special meaning there, so this only
                    // strips the leading @.
                    String resultText = mentionText.replaceFirst(MENTION_PREFIX, "");
                    if (TextUtils.isEmpty(resultText)) {
                        continue;
                    }
                    // First an exact name match is tried; the earliest matcher in the list wins.
                    MentionMatcher fulfilled = null;
                    for (MentionMatcher mentionMatcher : mentionMatchers) {
                        String realName = mentionMatcher.getName();
                        if (!TextUtils.isEmpty(realName) && TextUtils.equals(realName, resultText)) {
                            fulfilled = mentionMatcher;
                            break;
                        }
                    }
                    // Otherwise, a name that starts the captured word links only that prefix. For
                    // "@alice123" and the name "alice", mentionText has 9 characters and tempText
                    // 5, so end moves back by 9 - 5 - 1 = 3 and the span covers "@alice". contains
                    // guarantees the name is no longer than resultText, so substring stays in
                    // range. A name found only mid-word, as "ice" in "alice", fails the equality
                    // check.
                    if (fulfilled == null) {
                        for (MentionMatcher mentionMatcher : mentionMatchers) {
                            String realName = mentionMatcher.getName();
                            if (!TextUtils.isEmpty(realName) && resultText.contains(realName)) {
                                // 判断是否是文本开始处有相匹配用户名
                                String tempText = resultText.substring(0, realName.length());
                                if (TextUtils.equals(tempText, realName)) {
                                    // 根据匹配的文本调整相应的偏移量和文本文本长度
                                    end = end - (mentionText.length() - tempText.length() - 1);
                                    resultText = tempText;
                                    fulfilled = mentionMatcher;
                                    break;
                                }
                            }
                        }
                    }
                    // An @word that matches no name produces no link at all.
                    if (fulfilled != null) {
                        matchList.add(new AutoLinkMatch(start, end, resultText, autoLinkMode, fulfilled));
                    }
                }
            } else if (autoLinkMode == AutoLinkMode.MODE_PHONE) {
                while (matcher.find()) {
                    int length = matcher.group().length();
                    if (length <= MIN_PHONE_LENGTH) {
                        continue;
                    }
                    matchList.add(new AutoLinkMatch(matcher.start(), matcher.end(), matcher.group(), autoLinkMode));
                }
            } else {
                while (matcher.find()) {
                    matchList.add(new AutoLinkMatch(matcher.start(), matcher.end(), matcher.group(), autoLinkMode));
                }
            }
        }

        return matchList;
    }

    /**
     * TextView.setMovementMethod makes the view focusable and clickable, so the forwarding flags
     * are re-applied afterwards.
     */
    private void setWidgetMovementMethod(MovementMethod widgetMovementMethod) {
        this.setMovementMethod(widgetMovementMethod);
        if (this.needForceEventToParent) {
            this.setNeedForceEventToParent(true);
        }
    }

    public void setAutoLinkModes(AutoLinkMode... autoLinkModes) {
        this.autoLinkModes = autoLinkModes;
    }

    public void enableUnderline() {
        this.underlineEnabled = true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Limit the shared static layout of DynamicLayout to maxLines while measuring, then reset it
        StaticLayout staticLayout = null;
        Field lineCountField = null;
        try {
            // If either private field is missing or inaccessible, the exception is printed and
            // measuring proceeds without the limit.
            Field staticLayoutField = DynamicLayout.class.getDeclaredField("sStaticLayout");
            staticLayoutField.setAccessible(true);
            staticLayout = (StaticLayout) staticLayoutField.get(DynamicLayout.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        if (staticLayout != null) {
            try {
                lineCountField = StaticLayout.class.getDeclaredField("mMaximumVisibleLineCount");
                lineCountField.setAccessible(true);
                lineCountField.setInt(staticLayout, getMaxLines());
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The cap is reset to Integer.MAX_VALUE only when both lookups succeeded, since the layout
        // lives in a static field shared by all instances.
        if (staticLayout != null && lineCountField != null) {
            try {
                lineCountField.setInt(staticLayout, Integer.MAX_VALUE);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Plain text gets ordinary TextView handling. For spannable text the hit flag is first set to
     * true, then TextView passes the event to AutoLinkMovementMethod, which clears the flag when
     * no span is under the finger. In forwarding mode the return value becomes that flag, so
     * misses stay unconsumed for the parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!(this.getText() instanceof Spannable)) {
            return super.onTouchEvent(event);
        }

        touchSpanHit = true;
        boolean result = super.onTouchEvent(event);
        if (needForceEventToParent) {
            result = touchSpanHit;
        }
        return result;
    }

    /**
     * Runs the view's own click only when no span is hit and forwarding is off. Otherwise it
     * reports false, so a tap on a link does not also fire the view's listeners.
     */
    @Override
    public boolean performClick() {
        return !touchSpanHit && !needForceEventToParent ? super.performClick() : false;
    }

    @Override
    public boolean performLongClick() {
        return !touchSpanHit && !needForceEventToParent ? super.performLongClick() : false;
    }

    public void setAutoLinkOnClickListener(AutoLinkClickListener listener) {
        this.autoLinkListener = listener;
    }

    public void setBoldAutoLinkModes(AutoLinkMode... modes) {
        boldModes = new ArrayList<>();
        boldModes.addAll(Arrays.asList(modes));
    }

    public void setCustomModeColor(@ColorInt int customColor) {
        this.customColor = customColor;
    }

    public void setCustomRegex(String customRegex) {
        this.customRegex = customRegex;
    }

    public void setEmailModeColor(@ColorInt int emailColor) {
        this.emailColor = emailColor;
    }

    public void setHashTagModeColor(@ColorInt int hashTagColor) {
        this.hashTagColor = hashTagColor;
    }

    /**
     * Ignores the given color and always uses transparent, so the selection placed over a pressed
     * span shows no highlight; the span's pressed colors mark it instead.
     */
    @Override
    public void setHighlightColor(int color) {
        super.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * The list is kept as passed and read only in setText, so set the matchers before the text.
     */
    public void setMentionMatchers(List<MentionMatcher> mentionMatchers) {
        this.mentionMatchers = mentionMatchers;
    }

    public void setMentionModeColor(@ColorInt int mentionColor) {
        this.mentionColor = mentionColor;
    }

    /**
     * true keeps the view from taking focus, clicks and long clicks; false restores all three.
     */
    public void setNeedForceEventToParent(boolean needForceEventToParent) {
        this.needForceEventToParent = needForceEventToParent;
        this.setFocusable(!needForceEventToParent);
        this.setClickable(!needForceEventToParent);
        this.setLongClickable(!needForceEventToParent);
    }

    public void setPhoneModeColor(@ColorInt int phoneColor) {
        this.phoneColor = phoneColor;
    }

    /**
     * Stores the requested state but passes it on only while no span is hit, so pressing a link
     * does not show the whole view pressed.
     */
    @Override
    public void setPressed(boolean pressed) {
        this.pressed = pressed;
        if (!touchSpanHit) {
            super.setPressed(pressed);
        }
    }

    public void setPressedBackgroundColor(@ColorInt int pressedBackgroundColor) {
        this.pressedBackgroundColor = pressedBackgroundColor;
    }

    public void setPressedTextColor(@ColorInt int pressedTextColor) {
        this.pressedTextColor = pressedTextColor;
    }

    /**
     * Empty text skips link processing. The movement method is installed whenever the result is
     * Spannable, which includes a caller's Spannable that has no matches. This method never
     * removes it when plain text follows.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (TextUtils.isEmpty(text)) {
            super.setText(text, type);
            return;
        }
        CharSequence linkText = applyAutoLinks(text);
        if (linkText instanceof Spannable) {
            setWidgetMovementMethod(AutoLinkMovementMethod.getInstance());
        }
        super.setText(linkText, type);
    }

    /**
     * Only a change replays the stored pressed state, so leaving a span lets a pending press reach
     * the view.
     */
    public void setTouchSpanHit(boolean touchSpanHit) {
        if (this.touchSpanHit != touchSpanHit) {
            this.touchSpanHit = touchSpanHit;
            setPressed(pressed);
        }
    }

    public void setUrlModeColor(@ColorInt int urlColor) {
        this.urlColor = urlColor;
    }

}
