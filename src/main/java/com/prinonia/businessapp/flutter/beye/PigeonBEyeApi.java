/*
 * Defines the message types, codecs and call wrappers that carry data between Android code and a
 * Flutter engine over binary message channels. Each message class keeps its values in fields whose
 * setters reject null for required entries. Each is assembled through a nested Builder and
 * converts to and from a positional ArrayList through toList and fromList. FlutterCodec and
 * HostCodec extend StandardMessageCodec by writing one tag byte before that list, so nested
 * messages are tagged on write and rebuilt recursively on read. BEyeFlutterApi sends initialize
 * and toggleCamera calls on FlutterCodec and turns each reply into a success or error callback.
 * BEyeHostApi lists host-side operations, two of which take the ResultMessage and EventMessage
 * types that HostCodec encodes.
 */
package com.prinonia.businessapp.flutter.beye;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * Communication Bridge between Android and Flutter
 * <p>
 * Generated class from Pigeon that represents Flutter messages that can be called
 * from Java.
 */
public class PigeonBEyeApi {

    /**
     * Generated class from Pigeon that represents data sent in messages.
     */
    public static final class ChallengeData {

        /**
         * Required number kept as a boxed Long. fromList accepts it from the wire as either
         * Integer or Long and stores a Long in both cases, so readers never see an Integer here. A
         * null decoded value is passed on to the setter, which rejects it.
         */
        private @NonNull Long serial;

        public @NonNull Long getSerial() {
            return serial;
        }

        /**
         * This is the guard used by every required setter in these message classes. A null
         * argument throws IllegalStateException naming the field and leaves the previous value in
         * place. Builder.build and fromList both go through these setters, which is how they
         * refuse a required value that is missing.
         */
        public void setSerial(@NonNull Long setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"serial\" is null.");
            }
            this.serial = setterArg;
        }

        private @NonNull String challengeName;

        public @NonNull String getChallengeName() {
            return challengeName;
        }

        public void setChallengeName(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"challengeName\" is null.");
            }
            this.challengeName = setterArg;
        }

        /**
         * Optional field: unlike the other six, its setter has no null guard. A missing subtitle
         * therefore passes through build, toList and fromList as null in slot 2 without raising
         * anything.
         */
        private @Nullable String challengeSubtitle;

        public @Nullable String getChallengeSubtitle() {
            return challengeSubtitle;
        }

        public void setChallengeSubtitle(@Nullable String setterArg) {
            this.challengeSubtitle = setterArg;
        }

        /**
         * The setter stores the caller's list by reference, so later changes to that list show up
         * here and in the next toList. The elements are LocalizedValue objects, and FlutterCodec
         * writes each one with its own tag when it walks the list.
         */
        private @NonNull List<LocalizedValue> instructionHeaderText;

        public @NonNull List<LocalizedValue> getInstructionHeaderText() {
            return instructionHeaderText;
        }

        public void setInstructionHeaderText(@NonNull List<LocalizedValue> setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"instructionHeaderText\" is null.");
            }
            this.instructionHeaderText = setterArg;
        }

        /**
         * Same storage and encoding rules as the header list: held by reference and required, but
         * may be empty. An empty list passes the null guard and is sent as an empty list.
         */
        private @NonNull List<LocalizedValue> instructionBodyText;

        public @NonNull List<LocalizedValue> getInstructionBodyText() {
            return instructionBodyText;
        }

        public void setInstructionBodyText(@NonNull List<LocalizedValue> setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"instructionBodyText\" is null.");
            }
            this.instructionBodyText = setterArg;
        }

        /**
         * Third LocalizedValue list, placed in slot 5 of toList. Like the other two it must be
         * non-null but may hold any number of entries, including none.
         */
        private @NonNull List<LocalizedValue> instructionFooterText;

        public @NonNull List<LocalizedValue> getInstructionFooterText() {
            return instructionFooterText;
        }

        public void setInstructionFooterText(@NonNull List<LocalizedValue> setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"instructionFooterText\" is null.");
            }
            this.instructionFooterText = setterArg;
        }

        /**
         * Required count held as a Long, decoded with the same Integer-or-Long widening as serial.
         * A wire value of 30 sent as Integer is stored as 30L.
         */
        private @NonNull Long tutorialTimerSeconds;

        public @NonNull Long getTutorialTimerSeconds() {
            return tutorialTimerSeconds;
        }

        public void setTutorialTimerSeconds(@NonNull Long setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"tutorialTimerSeconds\" is null.");
            }
            this.tutorialTimerSeconds = setterArg;
        }

        /**
         * Constructor is non-public to enforce null safety; use Builder.
         */
        ChallengeData() {
        }

        /**
         * Collects values in nullable fields and checks nothing while they are set. Validation
         * happens only in build, which passes each value through the guarded setters of a fresh
         * ChallengeData. Every setter returns this, so calls can be chained in any order before
         * build.
         */
        public static final class Builder {

            private @Nullable Long serial;

            @CanIgnoreReturnValue
            public @NonNull Builder setSerial(@NonNull Long setterArg) {
                this.serial = setterArg;
                return this;
            }

            private @Nullable String challengeName;

            @CanIgnoreReturnValue
            public @NonNull Builder setChallengeName(@NonNull String setterArg) {
                this.challengeName = setterArg;
                return this;
            }

            private @Nullable String challengeSubtitle;

            @CanIgnoreReturnValue
            public @NonNull Builder setChallengeSubtitle(@Nullable String setterArg) {
                this.challengeSubtitle = setterArg;
                return this;
            }

            private @Nullable List<LocalizedValue> instructionHeaderText;

            @CanIgnoreReturnValue
            public @NonNull Builder setInstructionHeaderText(@NonNull List<LocalizedValue> setterArg) {
                this.instructionHeaderText = setterArg;
                return this;
            }

            private @Nullable List<LocalizedValue> instructionBodyText;

            @CanIgnoreReturnValue
            public @NonNull Builder setInstructionBodyText(@NonNull List<LocalizedValue> setterArg) {
                this.instructionBodyText = setterArg;
                return this;
            }

            private @Nullable List<LocalizedValue> instructionFooterText;

            @CanIgnoreReturnValue
            public @NonNull Builder setInstructionFooterText(@NonNull List<LocalizedValue> setterArg) {
                this.instructionFooterText = setterArg;
                return this;
            }

            private @Nullable Long tutorialTimerSeconds;

            @CanIgnoreReturnValue
            public @NonNull Builder setTutorialTimerSeconds(@NonNull Long setterArg) {
                this.tutorialTimerSeconds = setterArg;
                return this;
            }

            /**
             * Calls the setters in field order, so the first missing required value in that order
             * is the one reported. For example, a builder given only serial fails at challengeName
             * with IllegalStateException ("Nonnull field \"challengeName\" is null."), and no
             * partly filled object is returned to the caller.
             */
            public @NonNull ChallengeData build() {
                ChallengeData pigeonReturn = new ChallengeData();
                pigeonReturn.setSerial(serial);
                pigeonReturn.setChallengeName(challengeName);
                pigeonReturn.setChallengeSubtitle(challengeSubtitle);
                pigeonReturn.setInstructionHeaderText(instructionHeaderText);
                pigeonReturn.setInstructionBodyText(instructionBodyText);
                pigeonReturn.setInstructionFooterText(instructionFooterText);
                pigeonReturn.setTutorialTimerSeconds(tutorialTimerSeconds);
                return pigeonReturn;
            }
        }

        /**
         * Slot positions 0 to 6 follow field order and must match fromList and the codec on the
         * other end; reordering here alone would shift every value into the wrong field. The three
         * instruction lists go in unchanged, still holding LocalizedValue objects for the codec to
         * tag one by one.
         */
        @NonNull
        ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<Object>(7);
            toListResult.add(serial);
            toListResult.add(challengeName);
            toListResult.add(challengeSubtitle);
            toListResult.add(instructionHeaderText);
            toListResult.add(instructionBodyText);
            toListResult.add(instructionFooterText);
            toListResult.add(tutorialTimerSeconds);
            return toListResult;
        }

        /**
         * Reads each slot by fixed index, so a list shorter than seven entries throws
         * IndexOutOfBoundsException, and a null in any required slot throws IllegalStateException
         * from the setter. The list casts are unchecked; they rely on FlutterCodec having already
         * turned each tagged element into a LocalizedValue before this runs.
         */
        static @NonNull ChallengeData fromList(@NonNull ArrayList<Object> list) {
            ChallengeData pigeonResult = new ChallengeData();
            Object serial = list.get(0);
            // The conditional promotes an Integer to long and boxes the result as a Long, so a
            // small number that arrived as Integer is stored the same way as a large one. A null
            // slot yields null here and is then rejected by setSerial.
            pigeonResult.setSerial((serial == null)
                    ? null
                    : ((serial instanceof Integer) ? (Integer) serial : (Long) serial));
            Object challengeName = list.get(1);
            pigeonResult.setChallengeName((String) challengeName);
            Object challengeSubtitle = list.get(2);
            pigeonResult.setChallengeSubtitle((String) challengeSubtitle);
            Object instructionHeaderText = list.get(3);
            // Unchecked cast: the list is taken as it came from the codec. A wrong element type is
            // not detected here and would only fail later, when an element is read as a
            // LocalizedValue.
            pigeonResult.setInstructionHeaderText((List<LocalizedValue>) instructionHeaderText);
            Object instructionBodyText = list.get(4);
            pigeonResult.setInstructionBodyText((List<LocalizedValue>) instructionBodyText);
            Object instructionFooterText = list.get(5);
            pigeonResult.setInstructionFooterText((List<LocalizedValue>) instructionFooterText);
            Object tutorialTimerSeconds = list.get(6);
            // Same Integer-or-Long handling as serial. For example, Integer 10 becomes 10L, and
            // Long 10 passes through unchanged.
            pigeonResult.setTutorialTimerSeconds((tutorialTimerSeconds == null)
                    ? null
                    : ((tutorialTimerSeconds instanceof Integer) ? (Integer) tutorialTimerSeconds : (Long) tutorialTimerSeconds));
            return pigeonResult;
        }
    }

    /**
     * Generated class from Pigeon that represents data sent in messages.
     */
    public static final class LocalizedValue {

        /**
         * Pairs one language string with one text value. Both fields are required, and
         * ChallengeData carries lists of these pairs for its header, body and footer instructions.
         */
        private @NonNull String language;

        public @NonNull String getLanguage() {
            return language;
        }

        public void setLanguage(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"language\" is null.");
            }
            this.language = setterArg;
        }

        private @NonNull String value;

        public @NonNull String getValue() {
            return value;
        }

        public void setValue(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"value\" is null.");
            }
            this.value = setterArg;
        }

        /**
         * Constructor is non-public to enforce null safety; use Builder.
         */
        LocalizedValue() {
        }

        public static final class Builder {

            private @Nullable String language;

            @CanIgnoreReturnValue
            public @NonNull Builder setLanguage(@NonNull String setterArg) {
                this.language = setterArg;
                return this;
            }

            private @Nullable String value;

            @CanIgnoreReturnValue
            public @NonNull Builder setValue(@NonNull String setterArg) {
                this.value = setterArg;
                return this;
            }

            /**
             * Checks language before value, so a builder with neither set reports language as the
             * missing field.
             */
            public @NonNull LocalizedValue build() {
                LocalizedValue pigeonReturn = new LocalizedValue();
                pigeonReturn.setLanguage(language);
                pigeonReturn.setValue(value);
                return pigeonReturn;
            }
        }

        @NonNull
        ArrayList<Object> toList() {
            // Two slots: language at 0 and value at 1. fromList reads exactly these positions, and
            // the whole list is what FlutterCodec writes after tag 133.
            ArrayList<Object> toListResult = new ArrayList<Object>(2);
            toListResult.add(language);
            toListResult.add(value);
            return toListResult;
        }

        /**
         * A list holding fewer than two entries throws IndexOutOfBoundsException. A null in either
         * slot throws IllegalStateException from the matching setter.
         */
        static @NonNull LocalizedValue fromList(@NonNull ArrayList<Object> list) {
            LocalizedValue pigeonResult = new LocalizedValue();
            Object language = list.get(0);
            pigeonResult.setLanguage((String) language);
            Object value = list.get(1);
            pigeonResult.setValue((String) value);
            return pigeonResult;
        }
    }

    /**
     * Generated class from Pigeon that represents data sent in messages.
     */
    public static final class SdkLocalizedText {

        /**
         * All eight fields of this class are required. The first five are plain strings, and the
         * last three are nested TextStyle objects that are flattened on write.
         */
        private @NonNull String permissionHeader;

        public @NonNull String getPermissionHeader() {
            return permissionHeader;
        }

        public void setPermissionHeader(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"permissionHeader\" is null.");
            }
            this.permissionHeader = setterArg;
        }

        private @NonNull String permissionDescription;

        public @NonNull String getPermissionDescription() {
            return permissionDescription;
        }

        public void setPermissionDescription(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"permissionDescription\" is null.");
            }
            this.permissionDescription = setterArg;
        }

        private @NonNull String permissionAllow;

        public @NonNull String getPermissionAllow() {
            return permissionAllow;
        }

        public void setPermissionAllow(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"permissionAllow\" is null.");
            }
            this.permissionAllow = setterArg;
        }

        private @NonNull String permissionCancel;

        public @NonNull String getPermissionCancel() {
            return permissionCancel;
        }

        public void setPermissionCancel(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"permissionCancel\" is null.");
            }
            this.permissionCancel = setterArg;
        }

        private @NonNull String permissionCancelDescription;

        public @NonNull String getPermissionCancelDescription() {
            return permissionCancelDescription;
        }

        public void setPermissionCancelDescription(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"permissionCancelDescription\" is null.");
            }
            this.permissionCancelDescription = setterArg;
        }

        /**
         * Nested message. toList stores it as its own field list rather than as a TextStyle
         * object, and fromList rebuilds it with TextStyle.fromList.
         */
        private @NonNull TextStyle dialogTitleStyle;

        public @NonNull TextStyle getDialogTitleStyle() {
            return dialogTitleStyle;
        }

        public void setDialogTitleStyle(@NonNull TextStyle setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"dialogTitleStyle\" is null.");
            }
            this.dialogTitleStyle = setterArg;
        }

        private @NonNull TextStyle dialogContentStyle;

        public @NonNull TextStyle getDialogContentStyle() {
            return dialogContentStyle;
        }

        public void setDialogContentStyle(@NonNull TextStyle setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"dialogContentStyle\" is null.");
            }
            this.dialogContentStyle = setterArg;
        }

        private @NonNull TextStyle dialogActionStyle;

        public @NonNull TextStyle getDialogActionStyle() {
            return dialogActionStyle;
        }

        public void setDialogActionStyle(@NonNull TextStyle setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"dialogActionStyle\" is null.");
            }
            this.dialogActionStyle = setterArg;
        }

        /**
         * Constructor is non-public to enforce null safety; use Builder.
         */
        SdkLocalizedText() {
        }

        public static final class Builder {

            private @Nullable String permissionHeader;

            @CanIgnoreReturnValue
            public @NonNull Builder setPermissionHeader(@NonNull String setterArg) {
                this.permissionHeader = setterArg;
                return this;
            }

            private @Nullable String permissionDescription;

            @CanIgnoreReturnValue
            public @NonNull Builder setPermissionDescription(@NonNull String setterArg) {
                this.permissionDescription = setterArg;
                return this;
            }

            private @Nullable String permissionAllow;

            @CanIgnoreReturnValue
            public @NonNull Builder setPermissionAllow(@NonNull String setterArg) {
                this.permissionAllow = setterArg;
                return this;
            }

            private @Nullable String permissionCancel;

            @CanIgnoreReturnValue
            public @NonNull Builder setPermissionCancel(@NonNull String setterArg) {
                this.permissionCancel = setterArg;
                return this;
            }

            private @Nullable String permissionCancelDescription;

            @CanIgnoreReturnValue
            public @NonNull Builder setPermissionCancelDescription(@NonNull String setterArg) {
                this.permissionCancelDescription = setterArg;
                return this;
            }

            private @Nullable TextStyle dialogTitleStyle;

            @CanIgnoreReturnValue
            public @NonNull Builder setDialogTitleStyle(@NonNull TextStyle setterArg) {
                this.dialogTitleStyle = setterArg;
                return this;
            }

            private @Nullable TextStyle dialogContentStyle;

            @CanIgnoreReturnValue
            public @NonNull Builder setDialogContentStyle(@NonNull TextStyle setterArg) {
                this.dialogContentStyle = setterArg;
                return this;
            }

            private @Nullable TextStyle dialogActionStyle;

            @CanIgnoreReturnValue
            public @NonNull Builder setDialogActionStyle(@NonNull TextStyle setterArg) {
                this.dialogActionStyle = setterArg;
                return this;
            }

            /**
             * Sets the five strings first and then the three styles, so a builder missing both
             * permissionHeader and dialogActionStyle reports permissionHeader.
             */
            public @NonNull SdkLocalizedText build() {
                SdkLocalizedText pigeonReturn = new SdkLocalizedText();
                pigeonReturn.setPermissionHeader(permissionHeader);
                pigeonReturn.setPermissionDescription(permissionDescription);
                pigeonReturn.setPermissionAllow(permissionAllow);
                pigeonReturn.setPermissionCancel(permissionCancel);
                pigeonReturn.setPermissionCancelDescription(permissionCancelDescription);
                pigeonReturn.setDialogTitleStyle(dialogTitleStyle);
                pigeonReturn.setDialogContentStyle(dialogContentStyle);
                pigeonReturn.setDialogActionStyle(dialogActionStyle);
                return pigeonReturn;
            }
        }

        /**
         * Slots 5 to 7 hold each style already flattened by TextStyle.toList. The codec therefore
         * writes them as plain lists without tag 132, unlike the LocalizedValue objects inside
         * ChallengeData lists, which keep their tag. A field whose setter was never called would
         * be sent as null.
         */
        @NonNull
        ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<Object>(8);
            toListResult.add(permissionHeader);
            toListResult.add(permissionDescription);
            toListResult.add(permissionAllow);
            toListResult.add(permissionCancel);
            toListResult.add(permissionCancelDescription);
            toListResult.add((dialogTitleStyle == null) ? null : dialogTitleStyle.toList());
            toListResult.add((dialogContentStyle == null) ? null : dialogContentStyle.toList());
            toListResult.add((dialogActionStyle == null) ? null : dialogActionStyle.toList());
            return toListResult;
        }

        /**
         * The styles arrive as untagged lists and are rebuilt here. A null slot becomes null and
         * the setter then throws, so all three styles must be present for decoding to succeed.
         */
        static @NonNull SdkLocalizedText fromList(@NonNull ArrayList<Object> list) {
            SdkLocalizedText pigeonResult = new SdkLocalizedText();
            Object permissionHeader = list.get(0);
            pigeonResult.setPermissionHeader((String) permissionHeader);
            Object permissionDescription = list.get(1);
            pigeonResult.setPermissionDescription((String) permissionDescription);
            Object permissionAllow = list.get(2);
            pigeonResult.setPermissionAllow((String) permissionAllow);
            Object permissionCancel = list.get(3);
            pigeonResult.setPermissionCancel((String) permissionCancel);
            Object permissionCancelDescription = list.get(4);
            pigeonResult.setPermissionCancelDescription((String) permissionCancelDescription);
            Object dialogTitleStyle = list.get(5);
            // The null check only skips TextStyle.fromList. It does not make the field optional,
            // because setDialogTitleStyle still rejects the resulting null.
            pigeonResult.setDialogTitleStyle((dialogTitleStyle == null) ? null : TextStyle.fromList((ArrayList<Object>) dialogTitleStyle));
            Object dialogContentStyle = list.get(6);
            pigeonResult.setDialogContentStyle((dialogContentStyle == null) ? null : TextStyle.fromList((ArrayList<Object>) dialogContentStyle));
            Object dialogActionStyle = list.get(7);
            pigeonResult.setDialogActionStyle((dialogActionStyle == null) ? null : TextStyle.fromList((ArrayList<Object>) dialogActionStyle));
            return pigeonResult;
        }
    }

    /**
     * Generated class from Pigeon that represents data sent in messages.
     */
    public static final class TextStyle {

        /**
         * Required size held as a Long. fromList widens an Integer to a Long, so a size of 14 sent
         * as Integer is stored as 14L.
         */
        private @NonNull Long fontSize;

        public @NonNull Long getFontSize() {
            return fontSize;
        }

        public void setFontSize(@NonNull Long setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"fontSize\" is null.");
            }
            this.fontSize = setterArg;
        }

        /**
         * Kept as a plain string; nothing in this class parses it or checks its format, so any
         * string passes as long as it is not null.
         */
        private @NonNull String hexColor;

        public @NonNull String getHexColor() {
            return hexColor;
        }

        public void setHexColor(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"hexColor\" is null.");
            }
            this.hexColor = setterArg;
        }

        private @NonNull String weight;

        public @NonNull String getWeight() {
            return weight;
        }

        public void setWeight(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"weight\" is null.");
            }
            this.weight = setterArg;
        }

        /**
         * Constructor is non-public to enforce null safety; use Builder.
         */
        TextStyle() {
        }

        public static final class Builder {

            private @Nullable Long fontSize;

            @CanIgnoreReturnValue
            public @NonNull Builder setFontSize(@NonNull Long setterArg) {
                this.fontSize = setterArg;
                return this;
            }

            private @Nullable String hexColor;

            @CanIgnoreReturnValue
            public @NonNull Builder setHexColor(@NonNull String setterArg) {
                this.hexColor = setterArg;
                return this;
            }

            private @Nullable String weight;

            @CanIgnoreReturnValue
            public @NonNull Builder setWeight(@NonNull String setterArg) {
                this.weight = setterArg;
                return this;
            }

            /**
             * Checks the fields in the order fontSize, hexColor, weight; the first one still null
             * raises IllegalStateException with its name.
             */
            public @NonNull TextStyle build() {
                TextStyle pigeonReturn = new TextStyle();
                pigeonReturn.setFontSize(fontSize);
                pigeonReturn.setHexColor(hexColor);
                pigeonReturn.setWeight(weight);
                return pigeonReturn;
            }
        }

        @NonNull
        ArrayList<Object> toList() {
            // Three slots in field order: fontSize at 0, hexColor at 1, weight at 2. fromList
            // reads the same positions back.
            ArrayList<Object> toListResult = new ArrayList<Object>(3);
            toListResult.add(fontSize);
            toListResult.add(hexColor);
            toListResult.add(weight);
            return toListResult;
        }

        /**
         * Needs at least three entries. Slot 0 may be Integer or Long, while slots 1 and 2 are
         * cast straight to String.
         */
        static @NonNull TextStyle fromList(@NonNull ArrayList<Object> list) {
            TextStyle pigeonResult = new TextStyle();
            Object fontSize = list.get(0);
            pigeonResult.setFontSize((fontSize == null)
                    ? null
                    : ((fontSize instanceof Integer) ? (Integer) fontSize : (Long) fontSize));
            Object hexColor = list.get(1);
            pigeonResult.setHexColor((String) hexColor);
            Object weight = list.get(2);
            pigeonResult.setWeight((String) weight);
            return pigeonResult;
        }
    }

    /**
     * Generated class from Pigeon that represents data sent in messages.
     */
    public static final class UiLocalizedText {

        /**
         * Every one of the 24 fields is required: 22 strings followed by two TextStyle objects.
         * Builder, toList and fromList all handle them in this declaration order.
         */
        private @NonNull String defInstruction;

        public @NonNull String getDefInstruction() {
            return defInstruction;
        }

        public void setDefInstruction(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"defInstruction\" is null.");
            }
            this.defInstruction = setterArg;
        }

        private @NonNull String defaultError;

        public @NonNull String getDefaultError() {
            return defaultError;
        }

        public void setDefaultError(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"defaultError\" is null.");
            }
            this.defaultError = setterArg;
        }

        private @NonNull String defaultErrorReason;

        public @NonNull String getDefaultErrorReason() {
            return defaultErrorReason;
        }

        public void setDefaultErrorReason(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"defaultErrorReason\" is null.");
            }
            this.defaultErrorReason = setterArg;
        }

        private @NonNull String multipleFaceErrorReason;

        public @NonNull String getMultipleFaceErrorReason() {
            return multipleFaceErrorReason;
        }

        public void setMultipleFaceErrorReason(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"multipleFaceErrorReason\" is null.");
            }
            this.multipleFaceErrorReason = setterArg;
        }

        private @NonNull String noFaceReas;

        public @NonNull String getNoFaceReas() {
            return noFaceReas;
        }

        public void setNoFaceReas(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"noFaceReas\" is null.");
            }
            this.noFaceReas = setterArg;
        }

        private @NonNull String formatErrorReas;

        public @NonNull String getFormatErrorReas() {
            return formatErrorReas;
        }

        public void setFormatErrorReas(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"formatErrorReas\" is null.");
            }
            this.formatErrorReas = setterArg;
        }

        private @NonNull String orientationErrorReas;

        public @NonNull String getOrientationErrorReas() {
            return orientationErrorReas;
        }

        public void setOrientationErrorReas(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"orientationErrorReas\" is null.");
            }
            this.orientationErrorReas = setterArg;
        }

        private @NonNull String gestureEmptyReas;

        public @NonNull String getGestureEmptyReas() {
            return gestureEmptyReas;
        }

        public void setGestureEmptyReas(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"gestureEmptyReas\" is null.");
            }
            this.gestureEmptyReas = setterArg;
        }

        private @NonNull String cameraErrorReas;

        public @NonNull String getCameraErrorReas() {
            return cameraErrorReas;
        }

        public void setCameraErrorReas(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"cameraErrorReas\" is null.");
            }
            this.cameraErrorReas = setterArg;
        }

        private @NonNull String permissionReas;

        public @NonNull String getPermissionReas() {
            return permissionReas;
        }

        public void setPermissionReas(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"permissionReas\" is null.");
            }
            this.permissionReas = setterArg;
        }

        private @NonNull String faceOutsideReas;

        public @NonNull String getFaceOutsideReas() {
            return faceOutsideReas;
        }

        public void setFaceOutsideReas(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"faceOutsideReas\" is null.");
            }
            this.faceOutsideReas = setterArg;
        }

        private @NonNull String farDistanceReas;

        public @NonNull String getFarDistanceReas() {
            return farDistanceReas;
        }

        public void setFarDistanceReas(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"farDistanceReas\" is null.");
            }
            this.farDistanceReas = setterArg;
        }

        private @NonNull String nearDistanceReas;

        public @NonNull String getNearDistanceReas() {
            return nearDistanceReas;
        }

        public void setNearDistanceReas(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"nearDistanceReas\" is null.");
            }
            this.nearDistanceReas = setterArg;
        }

        private @NonNull String submitImage;

        public @NonNull String getSubmitImage() {
            return submitImage;
        }

        public void setSubmitImage(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"submitImage\" is null.");
            }
            this.submitImage = setterArg;
        }

        private @NonNull String learnInstruction;

        public @NonNull String getLearnInstruction() {
            return learnInstruction;
        }

        public void setLearnInstruction(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"learnInstruction\" is null.");
            }
            this.learnInstruction = setterArg;
        }

        private @NonNull String percentComplete;

        public @NonNull String getPercentComplete() {
            return percentComplete;
        }

        public void setPercentComplete(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"percentComplete\" is null.");
            }
            this.percentComplete = setterArg;
        }

        private @NonNull String automaticNormalFaceInstruction;

        public @NonNull String getAutomaticNormalFaceInstruction() {
            return automaticNormalFaceInstruction;
        }

        public void setAutomaticNormalFaceInstruction(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"automaticNormalFaceInstruction\" is null.");
            }
            this.automaticNormalFaceInstruction = setterArg;
        }

        /**
         * Colour values are stored as the strings supplied. No conversion or validation happens in
         * this class, so malformed text passes the setter as long as it is not null.
         */
        private @NonNull String defBackgroundColor;

        public @NonNull String getDefBackgroundColor() {
            return defBackgroundColor;
        }

        public void setDefBackgroundColor(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"defBackgroundColor\" is null.");
            }
            this.defBackgroundColor = setterArg;
        }

        private @NonNull String defProgressBarColor;

        public @NonNull String getDefProgressBarColor() {
            return defProgressBarColor;
        }

        public void setDefProgressBarColor(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"defProgressBarColor\" is null.");
            }
            this.defProgressBarColor = setterArg;
        }

        private @NonNull String defProgressBackgroundColor;

        public @NonNull String getDefProgressBackgroundColor() {
            return defProgressBackgroundColor;
        }

        public void setDefProgressBackgroundColor(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"defProgressBackgroundColor\" is null.");
            }
            this.defProgressBackgroundColor = setterArg;
        }

        private @NonNull String defShimmerBaseColor;

        public @NonNull String getDefShimmerBaseColor() {
            return defShimmerBaseColor;
        }

        public void setDefShimmerBaseColor(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"defShimmerBaseColor\" is null.");
            }
            this.defShimmerBaseColor = setterArg;
        }

        private @NonNull String defShimmerHighlightColor;

        public @NonNull String getDefShimmerHighlightColor() {
            return defShimmerHighlightColor;
        }

        public void setDefShimmerHighlightColor(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"defShimmerHighlightColor\" is null.");
            }
            this.defShimmerHighlightColor = setterArg;
        }

        /**
         * One of the two nested styles. It is flattened with TextStyle.toList on write and rebuilt
         * with TextStyle.fromList on read.
         */
        private @NonNull TextStyle defProgressTextStyle;

        public @NonNull TextStyle getDefProgressTextStyle() {
            return defProgressTextStyle;
        }

        public void setDefProgressTextStyle(@NonNull TextStyle setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"defProgressTextStyle\" is null.");
            }
            this.defProgressTextStyle = setterArg;
        }

        private @NonNull TextStyle defInstructionTextStyle;

        public @NonNull TextStyle getDefInstructionTextStyle() {
            return defInstructionTextStyle;
        }

        public void setDefInstructionTextStyle(@NonNull TextStyle setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"defInstructionTextStyle\" is null.");
            }
            this.defInstructionTextStyle = setterArg;
        }

        /**
         * Constructor is non-public to enforce null safety; use Builder.
         */
        UiLocalizedText() {
        }

        /**
         * Same pattern as the other builders: setters store values unchecked and return this, and
         * only build enforces that every one of the 24 values was supplied.
         */
        public static final class Builder {

            private @Nullable String defInstruction;

            @CanIgnoreReturnValue
            public @NonNull Builder setDefInstruction(@NonNull String setterArg) {
                this.defInstruction = setterArg;
                return this;
            }

            private @Nullable String defaultError;

            @CanIgnoreReturnValue
            public @NonNull Builder setDefaultError(@NonNull String setterArg) {
                this.defaultError = setterArg;
                return this;
            }

            private @Nullable String defaultErrorReason;

            @CanIgnoreReturnValue
            public @NonNull Builder setDefaultErrorReason(@NonNull String setterArg) {
                this.defaultErrorReason = setterArg;
                return this;
            }

            private @Nullable String multipleFaceErrorReason;

            @CanIgnoreReturnValue
            public @NonNull Builder setMultipleFaceErrorReason(@NonNull String setterArg) {
                this.multipleFaceErrorReason = setterArg;
                return this;
            }

            private @Nullable String noFaceReas;

            @CanIgnoreReturnValue
            public @NonNull Builder setNoFaceReas(@NonNull String setterArg) {
                this.noFaceReas = setterArg;
                return this;
            }

            private @Nullable String formatErrorReas;

            @CanIgnoreReturnValue
            public @NonNull Builder setFormatErrorReas(@NonNull String setterArg) {
                this.formatErrorReas = setterArg;
                return this;
            }

            private @Nullable String orientationErrorReas;

            @CanIgnoreReturnValue
            public @NonNull Builder setOrientationErrorReas(@NonNull String setterArg) {
                this.orientationErrorReas = setterArg;
                return this;
            }

            private @Nullable String gestureEmptyReas;

            @CanIgnoreReturnValue
            public @NonNull Builder setGestureEmptyReas(@NonNull String setterArg) {
                this.gestureEmptyReas = setterArg;
                return this;
            }

            private @Nullable String cameraErrorReas;

            @CanIgnoreReturnValue
            public @NonNull Builder setCameraErrorReas(@NonNull String setterArg) {
                this.cameraErrorReas = setterArg;
                return this;
            }

            private @Nullable String permissionReas;

            @CanIgnoreReturnValue
            public @NonNull Builder setPermissionReas(@NonNull String setterArg) {
                this.permissionReas = setterArg;
                return this;
            }

            private @Nullable String faceOutsideReas;

            @CanIgnoreReturnValue
            public @NonNull Builder setFaceOutsideReas(@NonNull String setterArg) {
                this.faceOutsideReas = setterArg;
                return this;
            }

            private @Nullable String farDistanceReas;

            @CanIgnoreReturnValue
            public @NonNull Builder setFarDistanceReas(@NonNull String setterArg) {
                this.farDistanceReas = setterArg;
                return this;
            }

            private @Nullable String nearDistanceReas;

            @CanIgnoreReturnValue
            public @NonNull Builder setNearDistanceReas(@NonNull String setterArg) {
                this.nearDistanceReas = setterArg;
                return this;
            }

            private @Nullable String submitImage;

            @CanIgnoreReturnValue
            public @NonNull Builder setSubmitImage(@NonNull String setterArg) {
                this.submitImage = setterArg;
                return this;
            }

            private @Nullable String learnInstruction;

            @CanIgnoreReturnValue
            public @NonNull Builder setLearnInstruction(@NonNull String setterArg) {
                this.learnInstruction = setterArg;
                return this;
            }

            private @Nullable String percentComplete;

            @CanIgnoreReturnValue
            public @NonNull Builder setPercentComplete(@NonNull String setterArg) {
                this.percentComplete = setterArg;
                return this;
            }

            private @Nullable String automaticNormalFaceInstruction;

            @CanIgnoreReturnValue
            public @NonNull Builder setAutomaticNormalFaceInstruction(@NonNull String setterArg) {
                this.automaticNormalFaceInstruction = setterArg;
                return this;
            }

            private @Nullable String defBackgroundColor;

            @CanIgnoreReturnValue
            public @NonNull Builder setDefBackgroundColor(@NonNull String setterArg) {
                this.defBackgroundColor = setterArg;
                return this;
            }

            private @Nullable String defProgressBarColor;

            @CanIgnoreReturnValue
            public @NonNull Builder setDefProgressBarColor(@NonNull String setterArg) {
                this.defProgressBarColor = setterArg;
                return this;
            }

            private @Nullable String defProgressBackgroundColor;

            @CanIgnoreReturnValue
            public @NonNull Builder setDefProgressBackgroundColor(@NonNull String setterArg) {
                this.defProgressBackgroundColor = setterArg;
                return this;
            }

            private @Nullable String defShimmerBaseColor;

            @CanIgnoreReturnValue
            public @NonNull Builder setDefShimmerBaseColor(@NonNull String setterArg) {
                this.defShimmerBaseColor = setterArg;
                return this;
            }

            private @Nullable String defShimmerHighlightColor;

            @CanIgnoreReturnValue
            public @NonNull Builder setDefShimmerHighlightColor(@NonNull String setterArg) {
                this.defShimmerHighlightColor = setterArg;
                return this;
            }

            private @Nullable TextStyle defProgressTextStyle;

            @CanIgnoreReturnValue
            public @NonNull Builder setDefProgressTextStyle(@NonNull TextStyle setterArg) {
                this.defProgressTextStyle = setterArg;
                return this;
            }

            private @Nullable TextStyle defInstructionTextStyle;

            @CanIgnoreReturnValue
            public @NonNull Builder setDefInstructionTextStyle(@NonNull TextStyle setterArg) {
                this.defInstructionTextStyle = setterArg;
                return this;
            }

            /**
             * Applies the setters in declaration order, so with only defInstruction set, build
             * throws for defaultError. Both style fields are checked last.
             */
            public @NonNull UiLocalizedText build() {
                UiLocalizedText pigeonReturn = new UiLocalizedText();
                pigeonReturn.setDefInstruction(defInstruction);
                pigeonReturn.setDefaultError(defaultError);
                pigeonReturn.setDefaultErrorReason(defaultErrorReason);
                pigeonReturn.setMultipleFaceErrorReason(multipleFaceErrorReason);
                pigeonReturn.setNoFaceReas(noFaceReas);
                pigeonReturn.setFormatErrorReas(formatErrorReas);
                pigeonReturn.setOrientationErrorReas(orientationErrorReas);
                pigeonReturn.setGestureEmptyReas(gestureEmptyReas);
                pigeonReturn.setCameraErrorReas(cameraErrorReas);
                pigeonReturn.setPermissionReas(permissionReas);
                pigeonReturn.setFaceOutsideReas(faceOutsideReas);
                pigeonReturn.setFarDistanceReas(farDistanceReas);
                pigeonReturn.setNearDistanceReas(nearDistanceReas);
                pigeonReturn.setSubmitImage(submitImage);
                pigeonReturn.setLearnInstruction(learnInstruction);
                pigeonReturn.setPercentComplete(percentComplete);
                pigeonReturn.setAutomaticNormalFaceInstruction(automaticNormalFaceInstruction);
                pigeonReturn.setDefBackgroundColor(defBackgroundColor);
                pigeonReturn.setDefProgressBarColor(defProgressBarColor);
                pigeonReturn.setDefProgressBackgroundColor(defProgressBackgroundColor);
                pigeonReturn.setDefShimmerBaseColor(defShimmerBaseColor);
                pigeonReturn.setDefShimmerHighlightColor(defShimmerHighlightColor);
                pigeonReturn.setDefProgressTextStyle(defProgressTextStyle);
                pigeonReturn.setDefInstructionTextStyle(defInstructionTextStyle);
                return pigeonReturn;
            }
        }

        /**
         * Indices 0 to 21 hold the strings in declaration order, and indices 22 and 23 hold the
         * flattened styles. fromList reads exactly these indices, so inserting a field means
         * renumbering every later get call in both methods.
         */
        @NonNull
        ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<Object>(24);
            toListResult.add(defInstruction);
            toListResult.add(defaultError);
            toListResult.add(defaultErrorReason);
            toListResult.add(multipleFaceErrorReason);
            toListResult.add(noFaceReas);
            toListResult.add(formatErrorReas);
            toListResult.add(orientationErrorReas);
            toListResult.add(gestureEmptyReas);
            toListResult.add(cameraErrorReas);
            toListResult.add(permissionReas);
            toListResult.add(faceOutsideReas);
            toListResult.add(farDistanceReas);
            toListResult.add(nearDistanceReas);
            toListResult.add(submitImage);
            toListResult.add(learnInstruction);
            toListResult.add(percentComplete);
            toListResult.add(automaticNormalFaceInstruction);
            toListResult.add(defBackgroundColor);
            toListResult.add(defProgressBarColor);
            toListResult.add(defProgressBackgroundColor);
            toListResult.add(defShimmerBaseColor);
            toListResult.add(defShimmerHighlightColor);
            toListResult.add((defProgressTextStyle == null) ? null : defProgressTextStyle.toList());
            toListResult.add((defInstructionTextStyle == null) ? null : defInstructionTextStyle.toList());
            return toListResult;
        }

        /**
         * Requires a list of at least 24 entries. Any null slot, including a null style list, ends
         * in IllegalStateException from the matching setter.
         */
        static @NonNull UiLocalizedText fromList(@NonNull ArrayList<Object> list) {
            UiLocalizedText pigeonResult = new UiLocalizedText();
            Object defInstruction = list.get(0);
            pigeonResult.setDefInstruction((String) defInstruction);
            Object defaultError = list.get(1);
            pigeonResult.setDefaultError((String) defaultError);
            Object defaultErrorReason = list.get(2);
            pigeonResult.setDefaultErrorReason((String) defaultErrorReason);
            Object multipleFaceErrorReason = list.get(3);
            pigeonResult.setMultipleFaceErrorReason((String) multipleFaceErrorReason);
            Object noFaceReas = list.get(4);
            pigeonResult.setNoFaceReas((String) noFaceReas);
            Object formatErrorReas = list.get(5);
            pigeonResult.setFormatErrorReas((String) formatErrorReas);
            Object orientationErrorReas = list.get(6);
            pigeonResult.setOrientationErrorReas((String) orientationErrorReas);
            Object gestureEmptyReas = list.get(7);
            pigeonResult.setGestureEmptyReas((String) gestureEmptyReas);
            Object cameraErrorReas = list.get(8);
            pigeonResult.setCameraErrorReas((String) cameraErrorReas);
            Object permissionReas = list.get(9);
            pigeonResult.setPermissionReas((String) permissionReas);
            Object faceOutsideReas = list.get(10);
            pigeonResult.setFaceOutsideReas((String) faceOutsideReas);
            Object farDistanceReas = list.get(11);
            pigeonResult.setFarDistanceReas((String) farDistanceReas);
            Object nearDistanceReas = list.get(12);
            pigeonResult.setNearDistanceReas((String) nearDistanceReas);
            Object submitImage = list.get(13);
            pigeonResult.setSubmitImage((String) submitImage);
            Object learnInstruction = list.get(14);
            pigeonResult.setLearnInstruction((String) learnInstruction);
            Object percentComplete = list.get(15);
            pigeonResult.setPercentComplete((String) percentComplete);
            Object automaticNormalFaceInstruction = list.get(16);
            pigeonResult.setAutomaticNormalFaceInstruction((String) automaticNormalFaceInstruction);
            Object defBackgroundColor = list.get(17);
            pigeonResult.setDefBackgroundColor((String) defBackgroundColor);
            Object defProgressBarColor = list.get(18);
            pigeonResult.setDefProgressBarColor((String) defProgressBarColor);
            Object defProgressBackgroundColor = list.get(19);
            pigeonResult.setDefProgressBackgroundColor((String) defProgressBackgroundColor);
            Object defShimmerBaseColor = list.get(20);
            pigeonResult.setDefShimmerBaseColor((String) defShimmerBaseColor);
            Object defShimmerHighlightColor = list.get(21);
            pigeonResult.setDefShimmerHighlightColor((String) defShimmerHighlightColor);
            Object defProgressTextStyle = list.get(22);
            // The null check only decides whether TextStyle.fromList is called. A null slot still
            // reaches the guarded setter and throws.
            pigeonResult.setDefProgressTextStyle((defProgressTextStyle == null) ? null : TextStyle.fromList((ArrayList<Object>) defProgressTextStyle));
            Object defInstructionTextStyle = list.get(23);
            pigeonResult.setDefInstructionTextStyle((defInstructionTextStyle == null) ? null : TextStyle.fromList((ArrayList<Object>) defInstructionTextStyle));
            return pigeonResult;
        }
    }

    /**
     * Generated class from Pigeon that represents data sent in messages.
     */
    public static final class InitializeMessage {

        /**
         * Top-level message for initialization. Besides plain values it nests NativeInitData,
         * SdkLocalizedText and UiLocalizedText, so decoding one InitializeMessage rebuilds that
         * whole tree.
         */
        private @NonNull NativeInitData nativeInitData;

        public @NonNull NativeInitData getNativeInitData() {
            return nativeInitData;
        }

        public void setNativeInitData(@NonNull NativeInitData setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"nativeInitData\" is null.");
            }
            this.nativeInitData = setterArg;
        }

        private @NonNull String featureName;

        public @NonNull String getFeatureName() {
            return featureName;
        }

        public void setFeatureName(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"featureName\" is null.");
            }
            this.featureName = setterArg;
        }

        private @NonNull String appName;

        public @NonNull String getAppName() {
            return appName;
        }

        public void setAppName(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"appName\" is null.");
            }
            this.appName = setterArg;
        }

        private @NonNull String deviceID;

        public @NonNull String getDeviceID() {
            return deviceID;
        }

        public void setDeviceID(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"deviceID\" is null.");
            }
            this.deviceID = setterArg;
        }

        private @NonNull String timerTemplate;

        public @NonNull String getTimerTemplate() {
            return timerTemplate;
        }

        public void setTimerTemplate(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"timerTemplate\" is null.");
            }
            this.timerTemplate = setterArg;
        }

        private @NonNull String locale;

        public @NonNull String getLocale() {
            return locale;
        }

        public void setLocale(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"locale\" is null.");
            }
            this.locale = setterArg;
        }

        /**
         * Decoded in fromList with a direct Double cast, unlike the Long fields that accept an
         * Integer. The value must therefore arrive as a floating-point number.
         */
        private @NonNull Double curveTop;

        public @NonNull Double getCurveTop() {
            return curveTop;
        }

        public void setCurveTop(@NonNull Double setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"curveTop\" is null.");
            }
            this.curveTop = setterArg;
        }

        private @NonNull SdkLocalizedText sdkLocalizedText;

        public @NonNull SdkLocalizedText getSdkLocalizedText() {
            return sdkLocalizedText;
        }

        public void setSdkLocalizedText(@NonNull SdkLocalizedText setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"sdkLocalizedText\" is null.");
            }
            this.sdkLocalizedText = setterArg;
        }

        private @NonNull UiLocalizedText uiLocalizedText;

        public @NonNull UiLocalizedText getUiLocalizedText() {
            return uiLocalizedText;
        }

        public void setUiLocalizedText(@NonNull UiLocalizedText setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"uiLocalizedText\" is null.");
            }
            this.uiLocalizedText = setterArg;
        }

        /**
         * Sent as its enum index, not its name. toList writes cameraType.index and fromList looks
         * it up with HostCameraType.values(), which works because each index equals the constant's
         * position; FRONT is 0 and BACK is 1.
         */
        private @NonNull HostCameraType cameraType;

        public @NonNull HostCameraType getCameraType() {
            return cameraType;
        }

        public void setCameraType(@NonNull HostCameraType setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"cameraType\" is null.");
            }
            this.cameraType = setterArg;
        }

        /**
         * Required Boolean. It is copied as-is in toList and cast straight back to Boolean in
         * fromList.
         */
        private @NonNull Boolean isTutorialEnabled;

        public @NonNull Boolean getIsTutorialEnabled() {
            return isTutorialEnabled;
        }

        public void setIsTutorialEnabled(@NonNull Boolean setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"isTutorialEnabled\" is null.");
            }
            this.isTutorialEnabled = setterArg;
        }

        private @NonNull Boolean shouldLoadLocalAsset;

        public @NonNull Boolean getShouldLoadLocalAsset() {
            return shouldLoadLocalAsset;
        }

        public void setShouldLoadLocalAsset(@NonNull Boolean setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"shouldLoadLocalAsset\" is null.");
            }
            this.shouldLoadLocalAsset = setterArg;
        }

        /**
         * Constructor is non-public to enforce null safety; use Builder.
         */
        InitializeMessage() {
        }

        /**
         * Builder for the twelve initialization values. The nested messages must already be built
         * before they are set here.
         */
        public static final class Builder {

            private @Nullable NativeInitData nativeInitData;

            @CanIgnoreReturnValue
            public @NonNull Builder setNativeInitData(@NonNull NativeInitData setterArg) {
                this.nativeInitData = setterArg;
                return this;
            }

            private @Nullable String featureName;

            @CanIgnoreReturnValue
            public @NonNull Builder setFeatureName(@NonNull String setterArg) {
                this.featureName = setterArg;
                return this;
            }

            private @Nullable String appName;

            @CanIgnoreReturnValue
            public @NonNull Builder setAppName(@NonNull String setterArg) {
                this.appName = setterArg;
                return this;
            }

            private @Nullable String deviceID;

            @CanIgnoreReturnValue
            public @NonNull Builder setDeviceID(@NonNull String setterArg) {
                this.deviceID = setterArg;
                return this;
            }

            private @Nullable String timerTemplate;

            @CanIgnoreReturnValue
            public @NonNull Builder setTimerTemplate(@NonNull String setterArg) {
                this.timerTemplate = setterArg;
                return this;
            }

            private @Nullable String locale;

            @CanIgnoreReturnValue
            public @NonNull Builder setLocale(@NonNull String setterArg) {
                this.locale = setterArg;
                return this;
            }

            private @Nullable Double curveTop;

            @CanIgnoreReturnValue
            public @NonNull Builder setCurveTop(@NonNull Double setterArg) {
                this.curveTop = setterArg;
                return this;
            }

            private @Nullable SdkLocalizedText sdkLocalizedText;

            @CanIgnoreReturnValue
            public @NonNull Builder setSdkLocalizedText(@NonNull SdkLocalizedText setterArg) {
                this.sdkLocalizedText = setterArg;
                return this;
            }

            private @Nullable UiLocalizedText uiLocalizedText;

            @CanIgnoreReturnValue
            public @NonNull Builder setUiLocalizedText(@NonNull UiLocalizedText setterArg) {
                this.uiLocalizedText = setterArg;
                return this;
            }

            private @Nullable HostCameraType cameraType;

            @CanIgnoreReturnValue
            public @NonNull Builder setCameraType(@NonNull HostCameraType setterArg) {
                this.cameraType = setterArg;
                return this;
            }

            private @Nullable Boolean isTutorialEnabled;

            @CanIgnoreReturnValue
            public @NonNull Builder setIsTutorialEnabled(@NonNull Boolean setterArg) {
                this.isTutorialEnabled = setterArg;
                return this;
            }

            private @Nullable Boolean shouldLoadLocalAsset;

            @CanIgnoreReturnValue
            public @NonNull Builder setShouldLoadLocalAsset(@NonNull Boolean setterArg) {
                this.shouldLoadLocalAsset = setterArg;
                return this;
            }

            /**
             * nativeInitData is checked first and shouldLoadLocalAsset last, so an empty builder
             * reports nativeInitData.
             */
            public @NonNull InitializeMessage build() {
                InitializeMessage pigeonReturn = new InitializeMessage();
                pigeonReturn.setNativeInitData(nativeInitData);
                pigeonReturn.setFeatureName(featureName);
                pigeonReturn.setAppName(appName);
                pigeonReturn.setDeviceID(deviceID);
                pigeonReturn.setTimerTemplate(timerTemplate);
                pigeonReturn.setLocale(locale);
                pigeonReturn.setCurveTop(curveTop);
                pigeonReturn.setSdkLocalizedText(sdkLocalizedText);
                pigeonReturn.setUiLocalizedText(uiLocalizedText);
                pigeonReturn.setCameraType(cameraType);
                pigeonReturn.setIsTutorialEnabled(isTutorialEnabled);
                pigeonReturn.setShouldLoadLocalAsset(shouldLoadLocalAsset);
                return pigeonReturn;
            }
        }

        /**
         * Twelve slots. The three nested messages are flattened to lists, cameraType becomes an
         * int, and the rest stay plain values. The whole list is what FlutterCodec writes after
         * tag 128.
         */
        @NonNull
        ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<Object>(12);
            toListResult.add((nativeInitData == null) ? null : nativeInitData.toList());
            toListResult.add(featureName);
            toListResult.add(appName);
            toListResult.add(deviceID);
            toListResult.add(timerTemplate);
            toListResult.add(locale);
            toListResult.add(curveTop);
            toListResult.add((sdkLocalizedText == null) ? null : sdkLocalizedText.toList());
            toListResult.add((uiLocalizedText == null) ? null : uiLocalizedText.toList());
            toListResult.add((cameraType == null) ? null : cameraType.index);
            toListResult.add(isTutorialEnabled);
            toListResult.add(shouldLoadLocalAsset);
            return toListResult;
        }

        /**
         * Rebuilds the tree in slot order. Each nested list is decoded by its own fromList before
         * the setter sees it, so a missing field deep inside, such as a TextStyle field, fails
         * here too.
         */
        static @NonNull InitializeMessage fromList(@NonNull ArrayList<Object> list) {
            InitializeMessage pigeonResult = new InitializeMessage();
            Object nativeInitData = list.get(0);
            pigeonResult.setNativeInitData((nativeInitData == null) ? null : NativeInitData.fromList((ArrayList<Object>) nativeInitData));
            Object featureName = list.get(1);
            pigeonResult.setFeatureName((String) featureName);
            Object appName = list.get(2);
            pigeonResult.setAppName((String) appName);
            Object deviceID = list.get(3);
            pigeonResult.setDeviceID((String) deviceID);
            Object timerTemplate = list.get(4);
            pigeonResult.setTimerTemplate((String) timerTemplate);
            Object locale = list.get(5);
            pigeonResult.setLocale((String) locale);
            Object curveTop = list.get(6);
            // A direct cast, so the slot must already hold a Double; a Long or Integer here throws
            // ClassCastException.
            pigeonResult.setCurveTop((Double) curveTop);
            Object sdkLocalizedText = list.get(7);
            pigeonResult.setSdkLocalizedText((sdkLocalizedText == null) ? null : SdkLocalizedText.fromList((ArrayList<Object>) sdkLocalizedText));
            Object uiLocalizedText = list.get(8);
            pigeonResult.setUiLocalizedText((uiLocalizedText == null) ? null : UiLocalizedText.fromList((ArrayList<Object>) uiLocalizedText));
            Object cameraType = list.get(9);
            // The int cast on an Object unboxes through Integer, so the slot must hold an Integer.
            // A value of 1 selects BACK, and a value outside 0..1 throws
            // ArrayIndexOutOfBoundsException.
            pigeonResult.setCameraType(HostCameraType.values()[(int) cameraType]);
            Object isTutorialEnabled = list.get(10);
            pigeonResult.setIsTutorialEnabled((Boolean) isTutorialEnabled);
            Object shouldLoadLocalAsset = list.get(11);
            pigeonResult.setShouldLoadLocalAsset((Boolean) shouldLoadLocalAsset);
            return pigeonResult;
        }
    }

    /**
     * Error carrying a code, a message and details across a channel.
     */
    public static class FlutterError extends RuntimeException {

        /**
         * The error code.
         */
        public final String code;

        /**
         * The error details.
         */
        public final Object details;

        /**
         * message goes to RuntimeException, so getMessage returns it. code and details are kept in
         * the public final fields that wrapError reads back.
         */
        public FlutterError(@NonNull String code, @Nullable String message, @Nullable Object details) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }

    /**
     * Used by the reply parsers whenever a reply is not a List, null included. The channel name is
     * put into the message text so that the failing call can be identified from the error alone.
     */
    @NonNull
    protected static FlutterError createConnectionError(@NonNull String channelName) {
        return new FlutterError("channel-error", "Unable to establish connection on channel: " + channelName + ".", "");
    }

    /**
     * Converts an exception into the three-element error list sent over a channel.
     */
    @NonNull
    protected static ArrayList<Object> wrapError(@NonNull Throwable exception) {
        // Builds the same three-slot layout that the reply parsers read: code, message, details.
        ArrayList<Object> errorList = new ArrayList<Object>(3);
        // A FlutterError keeps its own code, message and details in that order.
        if (exception instanceof FlutterError) {
            FlutterError error = (FlutterError) exception;
            errorList.add(error.code);
            errorList.add(error.getMessage());
            errorList.add(error.details);
        } else {
            // Any other Throwable is mapped with its toString as code and its simple class name as
            // message. For example, new IllegalStateException("x") gives code
            // "java.lang.IllegalStateException: x" and message "IllegalStateException".
            errorList.add(exception.toString());
            errorList.add(exception.getClass().getSimpleName());
            // details becomes one string joining the cause and the full stack trace produced by
            // Log.getStackTraceString.
            errorList.add(
                    "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        }
        return errorList;
    }

    /**
     * Callback pair for a call that yields a non-null value of type T. NullableReply below differs
     * only in allowing that value to be null.
     */
    public interface Reply<T> {
        void success(@NonNull T reply);

        void onError(@NonNull Throwable error);
    }

    /**
     * Callback used by both BEyeFlutterApi calls. onSuccess runs when the reply list holds at most
     * one element; onError receives either a FlutterError built from the reply or a channel-error.
     */
    public interface VoidReply {
        void onSuccess();

        void onError(@NonNull Throwable error);
    }

    public interface NullableReply<T> {
        void success(@Nullable T reply);

        void onError(@NonNull Throwable error);
    }

    /**
     * Adds tags 128 to 134 for the seven message types, one tag each. Everything else falls
     * through to StandardMessageCodec. INSTANCE has no state and is what getCodec hands to each
     * channel.
     */
    private static class FlutterCodec extends StandardMessageCodec {
        public static final FlutterCodec INSTANCE = new FlutterCodec();

        /**
         * StandardMessageCodec calls this when it meets a tag byte it does not handle itself. For
         * a custom tag the next value in the buffer is the field list, read with readValue so that
         * tagged values inside it are decoded first. For example, tag 129 followed by a
         * seven-element list yields a ChallengeData whose instruction lists already hold
         * LocalizedValue objects.
         */
        @Override
        protected Object readValueOfType(byte type, @NonNull ByteBuffer buffer) {
            switch (type) {
                case (byte) 128:
                    // Tag 128 pairs with the 128 written for InitializeMessage in writeValue
                    // below.
                    return InitializeMessage.fromList((ArrayList<Object>) readValue(buffer));

                case (byte) 129:
                    return ChallengeData.fromList((ArrayList<Object>) readValue(buffer));

                case (byte) 130:
                    return NativeInitData.fromList((ArrayList<Object>) readValue(buffer));

                case (byte) 131:
                    return SdkLocalizedText.fromList((ArrayList<Object>) readValue(buffer));

                case (byte) 132:
                    return TextStyle.fromList((ArrayList<Object>) readValue(buffer));

                case (byte) 133:
                    return LocalizedValue.fromList((ArrayList<Object>) readValue(buffer));

                case (byte) 134:
                    return UiLocalizedText.fromList((ArrayList<Object>) readValue(buffer));

                // Standard types such as strings, numbers, lists and maps keep the base codec's
                // encoding.
                default:
                    return super.readValueOfType(type, buffer);
            }
        }

        /**
         * Writes the tag and then recurses with the list from toList. StandardMessageCodec writes
         * that list element by element through this same override, so a LocalizedValue inside a
         * ChallengeData list gets its own 133 tag. Each tag here must match the case in
         * readValueOfType and the codec on the other end.
         */
        @Override
        protected void writeValue(@NonNull ByteArrayOutputStream stream, Object value) {
            if (value instanceof InitializeMessage) {
                stream.write(128);
                writeValue(stream, ((InitializeMessage) value).toList());
            } else if (value instanceof ChallengeData) {
                stream.write(129);
                writeValue(stream, ((ChallengeData) value).toList());
            } else if (value instanceof NativeInitData) {
                stream.write(130);
                writeValue(stream, ((NativeInitData) value).toList());
            } else if (value instanceof SdkLocalizedText) {
                stream.write(131);
                writeValue(stream, ((SdkLocalizedText) value).toList());
            } else if (value instanceof TextStyle) {
                stream.write(132);
                writeValue(stream, ((TextStyle) value).toList());
            } else if (value instanceof LocalizedValue) {
                stream.write(133);
                writeValue(stream, ((LocalizedValue) value).toList());
            } else if (value instanceof UiLocalizedText) {
                stream.write(134);
                writeValue(stream, ((UiLocalizedText) value).toList());
            } else {
                // Any value that is not one of the seven message types is written by the base
                // codec unchanged.
                super.writeValue(stream, value);
            }
        }
    }

    /**
     * Sends calls from Android to Dart handlers. It holds only the messenger, so it is cheap to
     * create, and each call opens a fresh BasicMessageChannel on that messenger.
     */
    public static class BEyeFlutterApi {
        private final @NonNull BinaryMessenger binaryMessenger;

        public BEyeFlutterApi(@NonNull BinaryMessenger argBinaryMessenger) {
            this.binaryMessenger = argBinaryMessenger;
        }

        /**
         * The codec used by BEyeFlutterApi.
         */
        static @NonNull MessageCodec<Object> getCodec() {
            // Returns the shared FlutterCodec, so the channels created below encode
            // InitializeMessage and its nested types with tags 128 to 134.
            return FlutterCodec.INSTANCE;
        }

        /**
         * Sends the initialization data to Flutter.
         */
        public void initialize(@NonNull InitializeMessage initMessageArg, @NonNull VoidReply callback) {
            // The channel name is the address the handler on the other side listens on. It is
            // repeated word for word in the connection error in parseInitializeReply, so the two
            // strings must change together.
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "dev.flutter.pigeon.businessapp.BEyeFlutterApi.initialize", getCodec());
            // The argument goes as a one-element positional list. The method returns without
            // waiting; the reply lambda runs later, when Flutter answers on this channel.
            channel.send(
                    new ArrayList<Object>(Collections.singletonList(initMessageArg)),
                    channelReply -> parseInitializeReply(callback, channelReply));
        }

        /**
         * A List of more than one element is treated as an error triple of code, message and
         * details. A List of zero or one element counts as success, since this call returns no
         * value. Any other reply, including null, becomes a channel-error. For example, a reply of
         * ["bad", "oops", null] calls onError with a FlutterError whose code is "bad".
         */
        private static void parseInitializeReply(VoidReply reply, Object channelReply) {
            if (channelReply instanceof List) {
                List<Object> listReply = (List<Object>) channelReply;
                if (listReply.size() > 1) {
                    reply.onError(new FlutterError((String) listReply.get(0), (String) listReply.get(1), (String) listReply.get(2)));
                } else {
                    reply.onSuccess();
                }
            } else {
                reply.onError(createConnectionError("dev.flutter.pigeon.businessapp.BEyeFlutterApi.initialize"));
            }
        }

        /**
         * Toggles the camera state.
         */
        public void toggleCamera(@NonNull Boolean isActiveArg, @NonNull VoidReply callback) {
            // Same channel setup as initialize, under its own name. Only the Boolean flag is sent,
            // as the single element of the argument list.
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "dev.flutter.pigeon.businessapp.BEyeFlutterApi.toggleCamera", getCodec());
            channel.send(
                    new ArrayList<Object>(Collections.singletonList(isActiveArg)),
                    channelReply -> parseToggleCameraReply(callback, channelReply));
        }

        /**
         * Same reply rules as parseInitializeReply: a list longer than one element is an error
         * triple, a shorter list is success, and a non-list reply is a channel-error naming the
         * toggleCamera channel.
         */
        private static void parseToggleCameraReply(VoidReply reply, Object channelReply) {
            if (channelReply instanceof List) {
                List<Object> listReply = (List<Object>) channelReply;
                if (listReply.size() > 1) {
                    reply.onError(new FlutterError((String) listReply.get(0), (String) listReply.get(1), (String) listReply.get(2)));
                } else {
                    reply.onSuccess();
                }
            } else {
                reply.onError(createConnectionError("dev.flutter.pigeon.businessapp.BEyeFlutterApi.toggleCamera"));
            }
        }
    }

    /**
     * Uses its own numbering: here 128 means EventMessage and 129 means ResultMessage, while
     * FlutterCodec gives the same bytes to InitializeMessage and ChallengeData. A payload must
     * therefore be decoded with the codec it was written with. The private constructor leaves
     * INSTANCE as the only object.
     */
    static class HostCodec extends StandardMessageCodec {
        public static final HostCodec INSTANCE = new HostCodec();

        private HostCodec() {
        }

        /**
         * Same read scheme as FlutterCodec: the tag selects the type, and the following list is
         * decoded by readValue before fromList maps it.
         */
        @Override
        protected Object readValueOfType(byte type, @NonNull ByteBuffer buffer) {
            switch (type) {
                case (byte) 128:
                    return EventMessage.fromList((ArrayList<Object>) readValue(buffer));

                case (byte) 129:
                    return ResultMessage.fromList((ArrayList<Object>) readValue(buffer));

                default:
                    return super.readValueOfType(type, buffer);
            }
        }

        /**
         * Writes tag 128 or 129 and then the toList result. The map inside an EventMessage is
         * written by the base codec, so its values must be standard codec types.
         */
        @Override
        protected void writeValue(@NonNull ByteArrayOutputStream stream, Object value) {
            if (value instanceof EventMessage) {
                stream.write(128);
                writeValue(stream, ((EventMessage) value).toList());
            } else if (value instanceof ResultMessage) {
                stream.write(129);
                writeValue(stream, ((ResultMessage) value).toList());
            } else {
                super.writeValue(stream, value);
            }
        }
    }

    /**
     * Operations the host side implements. sendResult and sendEvent take messages that HostCodec
     * can encode, showError takes a HostCamErrorCode, and none of the methods returns a value.
     */
    public interface BEyeHostApi {

        void showError(@NonNull HostCamErrorCode errorCode);

        void showGesture();

        void startCamera();

        void stopCamera();

        void switchCamera();

        void startLoading();

        void stopLoading();

        void onComplete();

        void onCameraReady();

        void sendResult(@NonNull ResultMessage message);

        void sendEvent(@NonNull EventMessage message);
    }

    /**
     * Generated class from Pigeon that represents data sent in messages.
     */
    public static final class NativeInitData {

        /**
         * Required string kept exactly as given; this class does not check its format.
         */
        private @NonNull String msisdn;

        public @NonNull String getMsisdn() {
            return msisdn;
        }

        public void setMsisdn(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"msisdn\" is null.");
            }
            this.msisdn = setterArg;
        }

        /**
         * Holds ChallengeData objects. toList puts the list in unchanged so that FlutterCodec tags
         * each element 129, and on read the elements are already decoded by the time fromList
         * casts the list.
         */
        private @NonNull List<ChallengeData> challengeList;

        public @NonNull List<ChallengeData> getChallengeList() {
            return challengeList;
        }

        public void setChallengeList(@NonNull List<ChallengeData> setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"challengeList\" is null.");
            }
            this.challengeList = setterArg;
        }

        /**
         * Required string. Like every field here it is copied as-is into slot 2 by toList and sent
         * on the channel without any transformation.
         */
        private @NonNull String accessToken;

        public @NonNull String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"accessToken\" is null.");
            }
            this.accessToken = setterArg;
        }

        private @NonNull String baseUrl;

        public @NonNull String getBaseUrl() {
            return baseUrl;
        }

        public void setBaseUrl(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"baseUrl\" is null.");
            }
            this.baseUrl = setterArg;
        }

        /**
         * Required Long. fromList accepts Integer or Long and widens to Long, so 3600 sent as
         * Integer is stored as 3600L.
         */
        private @NonNull Long expireInSeconds;

        public @NonNull Long getExpireInSeconds() {
            return expireInSeconds;
        }

        public void setExpireInSeconds(@NonNull Long setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"expireInSeconds\" is null.");
            }
            this.expireInSeconds = setterArg;
        }

        /**
         * Constructor is non-public to enforce null safety; use Builder.
         */
        NativeInitData() {
        }

        public static final class Builder {

            private @Nullable String msisdn;

            @CanIgnoreReturnValue
            public @NonNull Builder setMsisdn(@NonNull String setterArg) {
                this.msisdn = setterArg;
                return this;
            }

            private @Nullable List<ChallengeData> challengeList;

            @CanIgnoreReturnValue
            public @NonNull Builder setChallengeList(@NonNull List<ChallengeData> setterArg) {
                this.challengeList = setterArg;
                return this;
            }

            private @Nullable String accessToken;

            @CanIgnoreReturnValue
            public @NonNull Builder setAccessToken(@NonNull String setterArg) {
                this.accessToken = setterArg;
                return this;
            }

            private @Nullable String baseUrl;

            @CanIgnoreReturnValue
            public @NonNull Builder setBaseUrl(@NonNull String setterArg) {
                this.baseUrl = setterArg;
                return this;
            }

            private @Nullable Long expireInSeconds;

            @CanIgnoreReturnValue
            public @NonNull Builder setExpireInSeconds(@NonNull Long setterArg) {
                this.expireInSeconds = setterArg;
                return this;
            }

            /**
             * Checks the fields in the order msisdn, challengeList, accessToken, baseUrl,
             * expireInSeconds, and throws at the first one still null.
             */
            public @NonNull NativeInitData build() {
                NativeInitData pigeonReturn = new NativeInitData();
                pigeonReturn.setMsisdn(msisdn);
                pigeonReturn.setChallengeList(challengeList);
                pigeonReturn.setAccessToken(accessToken);
                pigeonReturn.setBaseUrl(baseUrl);
                pigeonReturn.setExpireInSeconds(expireInSeconds);
                return pigeonReturn;
            }
        }

        @NonNull
        ArrayList<Object> toList() {
            // Five slots in field order. challengeList is added as the list of ChallengeData
            // itself, not flattened, which is why its elements carry their own tags.
            ArrayList<Object> toListResult = new ArrayList<Object>(5);
            toListResult.add(msisdn);
            toListResult.add(challengeList);
            toListResult.add(accessToken);
            toListResult.add(baseUrl);
            toListResult.add(expireInSeconds);
            return toListResult;
        }

        /**
         * Needs at least five entries. The unchecked challengeList cast relies on the codec having
         * already rebuilt each element as a ChallengeData.
         */
        static @NonNull NativeInitData fromList(@NonNull ArrayList<Object> list) {
            NativeInitData pigeonResult = new NativeInitData();
            Object msisdn = list.get(0);
            pigeonResult.setMsisdn((String) msisdn);
            Object challengeList = list.get(1);
            pigeonResult.setChallengeList((List<ChallengeData>) challengeList);
            Object accessToken = list.get(2);
            pigeonResult.setAccessToken((String) accessToken);
            Object baseUrl = list.get(3);
            pigeonResult.setBaseUrl((String) baseUrl);
            Object expireInSeconds = list.get(4);
            // Same widening as the other Long fields: an Integer becomes a Long, while null
            // reaches the setter and throws.
            pigeonResult.setExpireInSeconds((expireInSeconds == null)
                    ? null
                    : ((expireInSeconds instanceof Integer) ? (Integer) expireInSeconds : (Long) expireInSeconds));
            return pigeonResult;
        }
    }

    /**
     * Generated class from Pigeon that represents data sent in messages.
     */
    public static final class ResultMessage {

        /**
         * Single required flag. A ResultMessage with isSuccess left null cannot be built, encoded
         * faithfully or decoded.
         */
        private @NonNull Boolean isSuccess;

        public @NonNull Boolean getIsSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(@NonNull Boolean setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"isSuccess\" is null.");
            }
            this.isSuccess = setterArg;
        }

        /**
         * Constructor is non-public to enforce null safety; use Builder.
         */
        ResultMessage() {
        }

        public static final class Builder {

            private @Nullable Boolean isSuccess;

            @CanIgnoreReturnValue
            public @NonNull Builder setIsSuccess(@NonNull Boolean setterArg) {
                this.isSuccess = setterArg;
                return this;
            }

            /**
             * Fails with IllegalStateException when setIsSuccess was never called on the builder.
             */
            public @NonNull ResultMessage build() {
                ResultMessage pigeonReturn = new ResultMessage();
                pigeonReturn.setIsSuccess(isSuccess);
                return pigeonReturn;
            }
        }

        @NonNull
        ArrayList<Object> toList() {
            // One slot, written by HostCodec after tag 129.
            ArrayList<Object> toListResult = new ArrayList<Object>(1);
            toListResult.add(isSuccess);
            return toListResult;
        }

        /**
         * A list holding null at index 0 throws IllegalStateException, and an empty list throws
         * IndexOutOfBoundsException.
         */
        static @NonNull ResultMessage fromList(@NonNull ArrayList<Object> list) {
            ResultMessage pigeonResult = new ResultMessage();
            Object isSuccess = list.get(0);
            pigeonResult.setIsSuccess((Boolean) isSuccess);
            return pigeonResult;
        }
    }

    /**
     * Generated class from Pigeon that represents data sent in messages.
     */
    public static final class EventMessage {

        /**
         * Required event name, placed in slot 0. No set of allowed values is enforced in this
         * class.
         */
        private @NonNull String eventType;

        public @NonNull String getEventType() {
            return eventType;
        }

        public void setEventType(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"eventType\" is null.");
            }
            this.eventType = setterArg;
        }

        /**
         * Optional payload: it may be null through build, toList and fromList. When present, its
         * values are encoded by the codec that carries the message, so they must be types that
         * codec can write.
         */
        private @Nullable Map<String, Object> data;

        public @Nullable Map<String, Object> getData() {
            return data;
        }

        public void setData(@Nullable Map<String, Object> setterArg) {
            this.data = setterArg;
        }

        /**
         * Constructor is non-public to enforce null safety; use Builder.
         */
        EventMessage() {
        }

        /**
         * Only eventType is required. build succeeds with data left null.
         */
        public static final class Builder {

            private @Nullable String eventType;

            @CanIgnoreReturnValue
            public @NonNull Builder setEventType(@NonNull String setterArg) {
                this.eventType = setterArg;
                return this;
            }

            private @Nullable Map<String, Object> data;

            @CanIgnoreReturnValue
            public @NonNull Builder setData(@Nullable Map<String, Object> setterArg) {
                this.data = setterArg;
                return this;
            }

            public @NonNull EventMessage build() {
                EventMessage pigeonReturn = new EventMessage();
                pigeonReturn.setEventType(eventType);
                pigeonReturn.setData(data);
                return pigeonReturn;
            }
        }

        @NonNull
        ArrayList<Object> toList() {
            // Two slots: eventType at 0 and the map itself at 1, written by the base codec as a
            // standard map.
            ArrayList<Object> toListResult = new ArrayList<Object>(2);
            toListResult.add(eventType);
            toListResult.add(data);
            return toListResult;
        }

        /**
         * The map cast is unchecked. Whatever map the codec produced is stored as it is, with no
         * check on its key or value types.
         */
        static @NonNull EventMessage fromList(@NonNull ArrayList<Object> list) {
            EventMessage pigeonResult = new EventMessage();
            Object eventType = list.get(0);
            pigeonResult.setEventType((String) eventType);
            Object data = list.get(1);
            pigeonResult.setData((Map<String, Object>) data);
            return pigeonResult;
        }
    }

    /** Enum representing the camera type. */
    public enum HostCameraType {
        /**
         * index equals each constant's position, which InitializeMessage relies on: it writes
         * index but reads the value back through values()[n].
         */
        FRONT(0),
        BACK(1);

        final int index;

        private HostCameraType(final int index) {
            this.index = index;
        }
    }

    /** Enum representing camera error codes. */
    public enum HostCamErrorCode {
        /**
         * Indices run from 0 to 11 in declaration order, matching each constant's position; for
         * example, EC_NO_FACE_FOUND is 7 and EC_CAMERA_SHORT_DIST is 11.
         */
        EC_DEFAULT(0),
        EC_NO_GESTURE(1),
        EC_NO_CAMERA(2),
        EC_CAMERA_PERMISSION(3),
        EC_IMAGE_ORIENTATION(4),
        EC_IMAGE_FORMAT(5),
        EC_NO_PERMISSION(6),
        EC_NO_FACE_FOUND(7),
        EC_MULTIPLE_FACE(8),
        EC_OUT_OF_BOUND(9),
        EC_CAMERA_DISTANCE(10),
        EC_CAMERA_SHORT_DIST(11);

        final int index;

        private HostCamErrorCode(final int index) {
            this.index = index;
        }
    }

    /** Marks builder setters whose returned builder may be ignored. */
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface CanIgnoreReturnValue {}
}
