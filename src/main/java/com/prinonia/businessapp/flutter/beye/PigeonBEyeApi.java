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

import r.o0_2;
import r.q0_2;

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
         * Required field. The setter, and through it build and fromList, reject null.
         */
        private @o0_2 Long serial;

        public @o0_2 Long getSerial() {
            return serial;
        }

        public void setSerial(@o0_2 Long setterArg) {
            // Null fails here with the field name in the message instead of being stored. The same
            // check guards every required field below.
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"serial\" is null.");
            }
            this.serial = setterArg;
        }

        private @o0_2 String challengeName;

        public @o0_2 String getChallengeName() {
            return challengeName;
        }

        public void setChallengeName(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"challengeName\" is null.");
            }
            this.challengeName = setterArg;
        }

        /**
         * This is the only optional field of ChallengeData. Its setter has no null check, and
         * toList and fromList carry a null through at index 2.
         */
        private @q0_2 String challengeSubtitle;

        public @q0_2 String getChallengeSubtitle() {
            return challengeSubtitle;
        }

        public void setChallengeSubtitle(@q0_2 String setterArg) {
            this.challengeSubtitle = setterArg;
        }

        /**
         * Stored as passed, without a copy, so later changes to the caller's list show through the
         * getter and in toList.
         */
        private @o0_2 List<LocalizedValue> instructionHeaderText;

        public @o0_2 List<LocalizedValue> getInstructionHeaderText() {
            return instructionHeaderText;
        }

        public void setInstructionHeaderText(@o0_2 List<LocalizedValue> setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"instructionHeaderText\" is null.");
            }
            this.instructionHeaderText = setterArg;
        }

        private @o0_2 List<LocalizedValue> instructionBodyText;

        public @o0_2 List<LocalizedValue> getInstructionBodyText() {
            return instructionBodyText;
        }

        public void setInstructionBodyText(@o0_2 List<LocalizedValue> setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"instructionBodyText\" is null.");
            }
            this.instructionBodyText = setterArg;
        }

        private @o0_2 List<LocalizedValue> instructionFooterText;

        public @o0_2 List<LocalizedValue> getInstructionFooterText() {
            return instructionFooterText;
        }

        public void setInstructionFooterText(@o0_2 List<LocalizedValue> setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"instructionFooterText\" is null.");
            }
            this.instructionFooterText = setterArg;
        }

        /**
         * Held as Long. fromList also accepts an Integer and widens it.
         */
        private @o0_2 Long tutorialTimerSeconds;

        public @o0_2 Long getTutorialTimerSeconds() {
            return tutorialTimerSeconds;
        }

        public void setTutorialTimerSeconds(@o0_2 Long setterArg) {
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
         * Builder fields start null and its setters accept null. The required-field checks run
         * only in build, through the instance setters.
         */
        public static final class Builder {

            private @q0_2 Long serial;

            @CanIgnoreReturnValue
            public @o0_2 Builder setSerial(@o0_2 Long setterArg) {
                this.serial = setterArg;
                return this;
            }

            private @q0_2 String challengeName;

            @CanIgnoreReturnValue
            public @o0_2 Builder setChallengeName(@o0_2 String setterArg) {
                this.challengeName = setterArg;
                return this;
            }

            private @q0_2 String challengeSubtitle;

            @CanIgnoreReturnValue
            public @o0_2 Builder setChallengeSubtitle(@q0_2 String setterArg) {
                this.challengeSubtitle = setterArg;
                return this;
            }

            private @q0_2 List<LocalizedValue> instructionHeaderText;

            @CanIgnoreReturnValue
            public @o0_2 Builder setInstructionHeaderText(@o0_2 List<LocalizedValue> setterArg) {
                this.instructionHeaderText = setterArg;
                return this;
            }

            private @q0_2 List<LocalizedValue> instructionBodyText;

            @CanIgnoreReturnValue
            public @o0_2 Builder setInstructionBodyText(@o0_2 List<LocalizedValue> setterArg) {
                this.instructionBodyText = setterArg;
                return this;
            }

            private @q0_2 List<LocalizedValue> instructionFooterText;

            @CanIgnoreReturnValue
            public @o0_2 Builder setInstructionFooterText(@o0_2 List<LocalizedValue> setterArg) {
                this.instructionFooterText = setterArg;
                return this;
            }

            private @q0_2 Long tutorialTimerSeconds;

            @CanIgnoreReturnValue
            public @o0_2 Builder setTutorialTimerSeconds(@o0_2 Long setterArg) {
                this.tutorialTimerSeconds = setterArg;
                return this;
            }

            /**
             * Fields are set in declaration order, and the first required field still null throws
             * IllegalStateException, so no partly filled instance is returned. challengeSubtitle
             * may stay unset.
             */
            public @o0_2 ChallengeData build() {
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
         * Positional wire form: serial at 0 through tutorialTimerSeconds at 6. fromList reads the
         * same indices, so inserting or reordering a field shifts every later index on both sides.
         */
        @o0_2
        ArrayList<Object> toList() {
            // The capacity equals the number of entries added below; change both together.
            ArrayList<Object> toListResult = new ArrayList<Object>(7);
            toListResult.add(serial);
            toListResult.add(challengeName);
            toListResult.add(challengeSubtitle);
            // These lists are added as they are, not flattened with toList like a single nested
            // object. Their elements stay LocalizedValue objects, the type FlutterCodec.p tags
            // with 133.
            toListResult.add(instructionHeaderText);
            toListResult.add(instructionBodyText);
            toListResult.add(instructionFooterText);
            toListResult.add(tutorialTimerSeconds);
            return toListResult;
        }

        /**
         * Reads by position. The list needs at least 7 entries or get throws
         * IndexOutOfBoundsException, and extra entries are ignored. A null at any index other than
         * 2 ends in that setter's IllegalStateException.
         */
        static @o0_2 ChallengeData fromList(@o0_2 ArrayList<Object> list) {
            ChallengeData pigeonResult = new ChallengeData();
            Object serial = list.get(0);
            // The value may arrive as an Integer or a Long, so both are accepted. The conditional
            // unboxes either one to long before boxing for setSerial, so Integer 30 becomes Long
            // 30. Any other type throws ClassCastException, and null reaches the setter and is
            // rejected there.
            pigeonResult.setSerial((serial == null)
                    ? null
                    : ((serial instanceof Integer) ? (Integer) serial : (Long) serial));
            Object challengeName = list.get(1);
            pigeonResult.setChallengeName((String) challengeName);
            Object challengeSubtitle = list.get(2);
            pigeonResult.setChallengeSubtitle((String) challengeSubtitle);
            Object instructionHeaderText = list.get(3);
            // This is an unchecked cast, and nothing here checks that the elements are
            // LocalizedValue. A wrong element type surfaces only when an element is later read as
            // one.
            pigeonResult.setInstructionHeaderText((List<LocalizedValue>) instructionHeaderText);
            Object instructionBodyText = list.get(4);
            pigeonResult.setInstructionBodyText((List<LocalizedValue>) instructionBodyText);
            Object instructionFooterText = list.get(5);
            pigeonResult.setInstructionFooterText((List<LocalizedValue>) instructionFooterText);
            Object tutorialTimerSeconds = list.get(6);
            // Same widening as serial, so Integer 5 becomes Long 5.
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
         * Both language and value are required. build and fromList reject a null in either.
         */
        private @o0_2 String language;

        public @o0_2 String getLanguage() {
            return language;
        }

        public void setLanguage(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"language\" is null.");
            }
            this.language = setterArg;
        }

        private @o0_2 String value;

        public @o0_2 String getValue() {
            return value;
        }

        public void setValue(@o0_2 String setterArg) {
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

            private @q0_2 String language;

            @CanIgnoreReturnValue
            public @o0_2 Builder setLanguage(@o0_2 String setterArg) {
                this.language = setterArg;
                return this;
            }

            private @q0_2 String value;

            @CanIgnoreReturnValue
            public @o0_2 Builder setValue(@o0_2 String setterArg) {
                this.value = setterArg;
                return this;
            }

            public @o0_2 LocalizedValue build() {
                LocalizedValue pigeonReturn = new LocalizedValue();
                pigeonReturn.setLanguage(language);
                pigeonReturn.setValue(value);
                return pigeonReturn;
            }
        }

        /**
         * Language is at index 0 and value at 1, the positions fromList reads.
         */
        @o0_2
        ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<Object>(2);
            toListResult.add(language);
            toListResult.add(value);
            return toListResult;
        }

        /**
         * Needs at least two entries, and both must be non-null Strings.
         */
        static @o0_2 LocalizedValue fromList(@o0_2 ArrayList<Object> list) {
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
         * All eight fields are required, including the three TextStyle fields.
         */
        private @o0_2 String permissionHeader;

        public @o0_2 String getPermissionHeader() {
            return permissionHeader;
        }

        public void setPermissionHeader(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"permissionHeader\" is null.");
            }
            this.permissionHeader = setterArg;
        }

        private @o0_2 String permissionDescription;

        public @o0_2 String getPermissionDescription() {
            return permissionDescription;
        }

        public void setPermissionDescription(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"permissionDescription\" is null.");
            }
            this.permissionDescription = setterArg;
        }

        private @o0_2 String permissionAllow;

        public @o0_2 String getPermissionAllow() {
            return permissionAllow;
        }

        public void setPermissionAllow(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"permissionAllow\" is null.");
            }
            this.permissionAllow = setterArg;
        }

        private @o0_2 String permissionCancel;

        public @o0_2 String getPermissionCancel() {
            return permissionCancel;
        }

        public void setPermissionCancel(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"permissionCancel\" is null.");
            }
            this.permissionCancel = setterArg;
        }

        private @o0_2 String permissionCancelDescription;

        public @o0_2 String getPermissionCancelDescription() {
            return permissionCancelDescription;
        }

        public void setPermissionCancelDescription(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"permissionCancelDescription\" is null.");
            }
            this.permissionCancelDescription = setterArg;
        }

        private @o0_2 TextStyle dialogTitleStyle;

        public @o0_2 TextStyle getDialogTitleStyle() {
            return dialogTitleStyle;
        }

        public void setDialogTitleStyle(@o0_2 TextStyle setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"dialogTitleStyle\" is null.");
            }
            this.dialogTitleStyle = setterArg;
        }

        private @o0_2 TextStyle dialogContentStyle;

        public @o0_2 TextStyle getDialogContentStyle() {
            return dialogContentStyle;
        }

        public void setDialogContentStyle(@o0_2 TextStyle setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"dialogContentStyle\" is null.");
            }
            this.dialogContentStyle = setterArg;
        }

        private @o0_2 TextStyle dialogActionStyle;

        public @o0_2 TextStyle getDialogActionStyle() {
            return dialogActionStyle;
        }

        public void setDialogActionStyle(@o0_2 TextStyle setterArg) {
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

        /**
         * Same rules as ChallengeData.Builder: nulls are accepted until build checks each field.
         */
        public static final class Builder {

            private @q0_2 String permissionHeader;

            @CanIgnoreReturnValue
            public @o0_2 Builder setPermissionHeader(@o0_2 String setterArg) {
                this.permissionHeader = setterArg;
                return this;
            }

            private @q0_2 String permissionDescription;

            @CanIgnoreReturnValue
            public @o0_2 Builder setPermissionDescription(@o0_2 String setterArg) {
                this.permissionDescription = setterArg;
                return this;
            }

            private @q0_2 String permissionAllow;

            @CanIgnoreReturnValue
            public @o0_2 Builder setPermissionAllow(@o0_2 String setterArg) {
                this.permissionAllow = setterArg;
                return this;
            }

            private @q0_2 String permissionCancel;

            @CanIgnoreReturnValue
            public @o0_2 Builder setPermissionCancel(@o0_2 String setterArg) {
                this.permissionCancel = setterArg;
                return this;
            }

            private @q0_2 String permissionCancelDescription;

            @CanIgnoreReturnValue
            public @o0_2 Builder setPermissionCancelDescription(@o0_2 String setterArg) {
                this.permissionCancelDescription = setterArg;
                return this;
            }

            private @q0_2 TextStyle dialogTitleStyle;

            @CanIgnoreReturnValue
            public @o0_2 Builder setDialogTitleStyle(@o0_2 TextStyle setterArg) {
                this.dialogTitleStyle = setterArg;
                return this;
            }

            private @q0_2 TextStyle dialogContentStyle;

            @CanIgnoreReturnValue
            public @o0_2 Builder setDialogContentStyle(@o0_2 TextStyle setterArg) {
                this.dialogContentStyle = setterArg;
                return this;
            }

            private @q0_2 TextStyle dialogActionStyle;

            @CanIgnoreReturnValue
            public @o0_2 Builder setDialogActionStyle(@o0_2 TextStyle setterArg) {
                this.dialogActionStyle = setterArg;
                return this;
            }

            public @o0_2 SdkLocalizedText build() {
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
         * Five strings sit at indices 0 to 4, then the title, content and action styles at 5 to 7.
         * Each style is flattened to its own toList form, so it travels as a plain list without
         * type byte 132.
         */
        @o0_2
        ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<Object>(8);
            toListResult.add(permissionHeader);
            toListResult.add(permissionDescription);
            toListResult.add(permissionAllow);
            toListResult.add(permissionCancel);
            toListResult.add(permissionCancelDescription);
            // The null branch matters only for an instance made with the package-private
            // constructor and left unset. build and fromList never leave this field null.
            toListResult.add((dialogTitleStyle == null) ? null : dialogTitleStyle.toList());
            toListResult.add((dialogContentStyle == null) ? null : dialogContentStyle.toList());
            toListResult.add((dialogActionStyle == null) ? null : dialogActionStyle.toList());
            return toListResult;
        }

        /**
         * Needs at least 8 entries. Indices 0 to 4 must be Strings and 5 to 7 plain lists.
         */
        static @o0_2 SdkLocalizedText fromList(@o0_2 ArrayList<Object> list) {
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
            // Expects the plain list written by toList, not a decoded TextStyle object, which
            // would fail the ArrayList cast. A null entry skips fromList and is then rejected by
            // the setter, so the error names the field instead of surfacing as a
            // NullPointerException inside TextStyle.fromList.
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
         * fontSize is a whole number held as Long. hexColor and weight are kept as strings, with
         * no format check here.
         */
        private @o0_2 Long fontSize;

        public @o0_2 Long getFontSize() {
            return fontSize;
        }

        public void setFontSize(@o0_2 Long setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"fontSize\" is null.");
            }
            this.fontSize = setterArg;
        }

        private @o0_2 String hexColor;

        public @o0_2 String getHexColor() {
            return hexColor;
        }

        public void setHexColor(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"hexColor\" is null.");
            }
            this.hexColor = setterArg;
        }

        private @o0_2 String weight;

        public @o0_2 String getWeight() {
            return weight;
        }

        public void setWeight(@o0_2 String setterArg) {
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

            private @q0_2 Long fontSize;

            @CanIgnoreReturnValue
            public @o0_2 Builder setFontSize(@o0_2 Long setterArg) {
                this.fontSize = setterArg;
                return this;
            }

            private @q0_2 String hexColor;

            @CanIgnoreReturnValue
            public @o0_2 Builder setHexColor(@o0_2 String setterArg) {
                this.hexColor = setterArg;
                return this;
            }

            private @q0_2 String weight;

            @CanIgnoreReturnValue
            public @o0_2 Builder setWeight(@o0_2 String setterArg) {
                this.weight = setterArg;
                return this;
            }

            public @o0_2 TextStyle build() {
                TextStyle pigeonReturn = new TextStyle();
                pigeonReturn.setFontSize(fontSize);
                pigeonReturn.setHexColor(hexColor);
                pigeonReturn.setWeight(weight);
                return pigeonReturn;
            }
        }

        /**
         * fontSize is at index 0, hexColor at 1 and weight at 2.
         */
        @o0_2
        ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<Object>(3);
            toListResult.add(fontSize);
            toListResult.add(hexColor);
            toListResult.add(weight);
            return toListResult;
        }

        static @o0_2 TextStyle fromList(@o0_2 ArrayList<Object> list) {
            TextStyle pigeonResult = new TextStyle();
            Object fontSize = list.get(0);
            // Same Integer or Long widening as ChallengeData, so Integer 14 becomes Long 14.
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
         * All 24 fields are required: 22 strings followed by two TextStyle fields. The colour
         * fields are plain strings that nothing here parses.
         */
        private @o0_2 String defInstruction;

        public @o0_2 String getDefInstruction() {
            return defInstruction;
        }

        public void setDefInstruction(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"defInstruction\" is null.");
            }
            this.defInstruction = setterArg;
        }

        private @o0_2 String defaultError;

        public @o0_2 String getDefaultError() {
            return defaultError;
        }

        public void setDefaultError(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"defaultError\" is null.");
            }
            this.defaultError = setterArg;
        }

        private @o0_2 String defaultErrorReason;

        public @o0_2 String getDefaultErrorReason() {
            return defaultErrorReason;
        }

        public void setDefaultErrorReason(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"defaultErrorReason\" is null.");
            }
            this.defaultErrorReason = setterArg;
        }

        private @o0_2 String multipleFaceErrorReason;

        public @o0_2 String getMultipleFaceErrorReason() {
            return multipleFaceErrorReason;
        }

        public void setMultipleFaceErrorReason(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"multipleFaceErrorReason\" is null.");
            }
            this.multipleFaceErrorReason = setterArg;
        }

        private @o0_2 String noFaceReas;

        public @o0_2 String getNoFaceReas() {
            return noFaceReas;
        }

        public void setNoFaceReas(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"noFaceReas\" is null.");
            }
            this.noFaceReas = setterArg;
        }

        private @o0_2 String formatErrorReas;

        public @o0_2 String getFormatErrorReas() {
            return formatErrorReas;
        }

        public void setFormatErrorReas(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"formatErrorReas\" is null.");
            }
            this.formatErrorReas = setterArg;
        }

        private @o0_2 String orientationErrorReas;

        public @o0_2 String getOrientationErrorReas() {
            return orientationErrorReas;
        }

        public void setOrientationErrorReas(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"orientationErrorReas\" is null.");
            }
            this.orientationErrorReas = setterArg;
        }

        private @o0_2 String gestureEmptyReas;

        public @o0_2 String getGestureEmptyReas() {
            return gestureEmptyReas;
        }

        public void setGestureEmptyReas(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"gestureEmptyReas\" is null.");
            }
            this.gestureEmptyReas = setterArg;
        }

        private @o0_2 String cameraErrorReas;

        public @o0_2 String getCameraErrorReas() {
            return cameraErrorReas;
        }

        public void setCameraErrorReas(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"cameraErrorReas\" is null.");
            }
            this.cameraErrorReas = setterArg;
        }

        private @o0_2 String permissionReas;

        public @o0_2 String getPermissionReas() {
            return permissionReas;
        }

        public void setPermissionReas(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"permissionReas\" is null.");
            }
            this.permissionReas = setterArg;
        }

        private @o0_2 String faceOutsideReas;

        public @o0_2 String getFaceOutsideReas() {
            return faceOutsideReas;
        }

        public void setFaceOutsideReas(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"faceOutsideReas\" is null.");
            }
            this.faceOutsideReas = setterArg;
        }

        private @o0_2 String farDistanceReas;

        public @o0_2 String getFarDistanceReas() {
            return farDistanceReas;
        }

        public void setFarDistanceReas(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"farDistanceReas\" is null.");
            }
            this.farDistanceReas = setterArg;
        }

        private @o0_2 String nearDistanceReas;

        public @o0_2 String getNearDistanceReas() {
            return nearDistanceReas;
        }

        public void setNearDistanceReas(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"nearDistanceReas\" is null.");
            }
            this.nearDistanceReas = setterArg;
        }

        private @o0_2 String submitImage;

        public @o0_2 String getSubmitImage() {
            return submitImage;
        }

        public void setSubmitImage(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"submitImage\" is null.");
            }
            this.submitImage = setterArg;
        }

        private @o0_2 String learnInstruction;

        public @o0_2 String getLearnInstruction() {
            return learnInstruction;
        }

        public void setLearnInstruction(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"learnInstruction\" is null.");
            }
            this.learnInstruction = setterArg;
        }

        private @o0_2 String percentComplete;

        public @o0_2 String getPercentComplete() {
            return percentComplete;
        }

        public void setPercentComplete(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"percentComplete\" is null.");
            }
            this.percentComplete = setterArg;
        }

        private @o0_2 String automaticNormalFaceInstruction;

        public @o0_2 String getAutomaticNormalFaceInstruction() {
            return automaticNormalFaceInstruction;
        }

        public void setAutomaticNormalFaceInstruction(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"automaticNormalFaceInstruction\" is null.");
            }
            this.automaticNormalFaceInstruction = setterArg;
        }

        private @o0_2 String defBackgroundColor;

        public @o0_2 String getDefBackgroundColor() {
            return defBackgroundColor;
        }

        public void setDefBackgroundColor(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"defBackgroundColor\" is null.");
            }
            this.defBackgroundColor = setterArg;
        }

        private @o0_2 String defProgressBarColor;

        public @o0_2 String getDefProgressBarColor() {
            return defProgressBarColor;
        }

        public void setDefProgressBarColor(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"defProgressBarColor\" is null.");
            }
            this.defProgressBarColor = setterArg;
        }

        private @o0_2 String defProgressBackgroundColor;

        public @o0_2 String getDefProgressBackgroundColor() {
            return defProgressBackgroundColor;
        }

        public void setDefProgressBackgroundColor(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"defProgressBackgroundColor\" is null.");
            }
            this.defProgressBackgroundColor = setterArg;
        }

        private @o0_2 String defShimmerBaseColor;

        public @o0_2 String getDefShimmerBaseColor() {
            return defShimmerBaseColor;
        }

        public void setDefShimmerBaseColor(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"defShimmerBaseColor\" is null.");
            }
            this.defShimmerBaseColor = setterArg;
        }

        private @o0_2 String defShimmerHighlightColor;

        public @o0_2 String getDefShimmerHighlightColor() {
            return defShimmerHighlightColor;
        }

        public void setDefShimmerHighlightColor(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"defShimmerHighlightColor\" is null.");
            }
            this.defShimmerHighlightColor = setterArg;
        }

        private @o0_2 TextStyle defProgressTextStyle;

        public @o0_2 TextStyle getDefProgressTextStyle() {
            return defProgressTextStyle;
        }

        public void setDefProgressTextStyle(@o0_2 TextStyle setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"defProgressTextStyle\" is null.");
            }
            this.defProgressTextStyle = setterArg;
        }

        private @o0_2 TextStyle defInstructionTextStyle;

        public @o0_2 TextStyle getDefInstructionTextStyle() {
            return defInstructionTextStyle;
        }

        public void setDefInstructionTextStyle(@o0_2 TextStyle setterArg) {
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
         * Nulls are accepted until build, which throws on the first of the 24 fields still unset.
         */
        public static final class Builder {

            private @q0_2 String defInstruction;

            @CanIgnoreReturnValue
            public @o0_2 Builder setDefInstruction(@o0_2 String setterArg) {
                this.defInstruction = setterArg;
                return this;
            }

            private @q0_2 String defaultError;

            @CanIgnoreReturnValue
            public @o0_2 Builder setDefaultError(@o0_2 String setterArg) {
                this.defaultError = setterArg;
                return this;
            }

            private @q0_2 String defaultErrorReason;

            @CanIgnoreReturnValue
            public @o0_2 Builder setDefaultErrorReason(@o0_2 String setterArg) {
                this.defaultErrorReason = setterArg;
                return this;
            }

            private @q0_2 String multipleFaceErrorReason;

            @CanIgnoreReturnValue
            public @o0_2 Builder setMultipleFaceErrorReason(@o0_2 String setterArg) {
                this.multipleFaceErrorReason = setterArg;
                return this;
            }

            private @q0_2 String noFaceReas;

            @CanIgnoreReturnValue
            public @o0_2 Builder setNoFaceReas(@o0_2 String setterArg) {
                this.noFaceReas = setterArg;
                return this;
            }

            private @q0_2 String formatErrorReas;

            @CanIgnoreReturnValue
            public @o0_2 Builder setFormatErrorReas(@o0_2 String setterArg) {
                this.formatErrorReas = setterArg;
                return this;
            }

            private @q0_2 String orientationErrorReas;

            @CanIgnoreReturnValue
            public @o0_2 Builder setOrientationErrorReas(@o0_2 String setterArg) {
                this.orientationErrorReas = setterArg;
                return this;
            }

            private @q0_2 String gestureEmptyReas;

            @CanIgnoreReturnValue
            public @o0_2 Builder setGestureEmptyReas(@o0_2 String setterArg) {
                this.gestureEmptyReas = setterArg;
                return this;
            }

            private @q0_2 String cameraErrorReas;

            @CanIgnoreReturnValue
            public @o0_2 Builder setCameraErrorReas(@o0_2 String setterArg) {
                this.cameraErrorReas = setterArg;
                return this;
            }

            private @q0_2 String permissionReas;

            @CanIgnoreReturnValue
            public @o0_2 Builder setPermissionReas(@o0_2 String setterArg) {
                this.permissionReas = setterArg;
                return this;
            }

            private @q0_2 String faceOutsideReas;

            @CanIgnoreReturnValue
            public @o0_2 Builder setFaceOutsideReas(@o0_2 String setterArg) {
                this.faceOutsideReas = setterArg;
                return this;
            }

            private @q0_2 String farDistanceReas;

            @CanIgnoreReturnValue
            public @o0_2 Builder setFarDistanceReas(@o0_2 String setterArg) {
                this.farDistanceReas = setterArg;
                return this;
            }

            private @q0_2 String nearDistanceReas;

            @CanIgnoreReturnValue
            public @o0_2 Builder setNearDistanceReas(@o0_2 String setterArg) {
                this.nearDistanceReas = setterArg;
                return this;
            }

            private @q0_2 String submitImage;

            @CanIgnoreReturnValue
            public @o0_2 Builder setSubmitImage(@o0_2 String setterArg) {
                this.submitImage = setterArg;
                return this;
            }

            private @q0_2 String learnInstruction;

            @CanIgnoreReturnValue
            public @o0_2 Builder setLearnInstruction(@o0_2 String setterArg) {
                this.learnInstruction = setterArg;
                return this;
            }

            private @q0_2 String percentComplete;

            @CanIgnoreReturnValue
            public @o0_2 Builder setPercentComplete(@o0_2 String setterArg) {
                this.percentComplete = setterArg;
                return this;
            }

            private @q0_2 String automaticNormalFaceInstruction;

            @CanIgnoreReturnValue
            public @o0_2 Builder setAutomaticNormalFaceInstruction(@o0_2 String setterArg) {
                this.automaticNormalFaceInstruction = setterArg;
                return this;
            }

            private @q0_2 String defBackgroundColor;

            @CanIgnoreReturnValue
            public @o0_2 Builder setDefBackgroundColor(@o0_2 String setterArg) {
                this.defBackgroundColor = setterArg;
                return this;
            }

            private @q0_2 String defProgressBarColor;

            @CanIgnoreReturnValue
            public @o0_2 Builder setDefProgressBarColor(@o0_2 String setterArg) {
                this.defProgressBarColor = setterArg;
                return this;
            }

            private @q0_2 String defProgressBackgroundColor;

            @CanIgnoreReturnValue
            public @o0_2 Builder setDefProgressBackgroundColor(@o0_2 String setterArg) {
                this.defProgressBackgroundColor = setterArg;
                return this;
            }

            private @q0_2 String defShimmerBaseColor;

            @CanIgnoreReturnValue
            public @o0_2 Builder setDefShimmerBaseColor(@o0_2 String setterArg) {
                this.defShimmerBaseColor = setterArg;
                return this;
            }

            private @q0_2 String defShimmerHighlightColor;

            @CanIgnoreReturnValue
            public @o0_2 Builder setDefShimmerHighlightColor(@o0_2 String setterArg) {
                this.defShimmerHighlightColor = setterArg;
                return this;
            }

            private @q0_2 TextStyle defProgressTextStyle;

            @CanIgnoreReturnValue
            public @o0_2 Builder setDefProgressTextStyle(@o0_2 TextStyle setterArg) {
                this.defProgressTextStyle = setterArg;
                return this;
            }

            private @q0_2 TextStyle defInstructionTextStyle;

            @CanIgnoreReturnValue
            public @o0_2 Builder setDefInstructionTextStyle(@o0_2 TextStyle setterArg) {
                this.defInstructionTextStyle = setterArg;
                return this;
            }

            public @o0_2 UiLocalizedText build() {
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
         * Strings go at 0 to 21, then defProgressTextStyle at 22 and defInstructionTextStyle at 23
         * as flattened lists. A field added in the middle shifts every index after it, here and in
         * fromList.
         */
        @o0_2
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
         * Needs at least 24 entries. Indices 22 and 23 must be plain lists, not TextStyle objects.
         */
        static @o0_2 UiLocalizedText fromList(@o0_2 ArrayList<Object> list) {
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
         * Every field is required, including the three nested messages and the camera type. build
         * and fromList throw IllegalStateException naming the first one missing.
         */
        private @o0_2 NativeInitData nativeInitData;

        public @o0_2 NativeInitData getNativeInitData() {
            return nativeInitData;
        }

        public void setNativeInitData(@o0_2 NativeInitData setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"nativeInitData\" is null.");
            }
            this.nativeInitData = setterArg;
        }

        private @o0_2 String featureName;

        public @o0_2 String getFeatureName() {
            return featureName;
        }

        public void setFeatureName(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"featureName\" is null.");
            }
            this.featureName = setterArg;
        }

        private @o0_2 String appName;

        public @o0_2 String getAppName() {
            return appName;
        }

        public void setAppName(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"appName\" is null.");
            }
            this.appName = setterArg;
        }

        private @o0_2 String deviceID;

        public @o0_2 String getDeviceID() {
            return deviceID;
        }

        public void setDeviceID(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"deviceID\" is null.");
            }
            this.deviceID = setterArg;
        }

        private @o0_2 String timerTemplate;

        public @o0_2 String getTimerTemplate() {
            return timerTemplate;
        }

        public void setTimerTemplate(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"timerTemplate\" is null.");
            }
            this.timerTemplate = setterArg;
        }

        private @o0_2 String locale;

        public @o0_2 String getLocale() {
            return locale;
        }

        public void setLocale(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"locale\" is null.");
            }
            this.locale = setterArg;
        }

        private @o0_2 Double curveTop;

        public @o0_2 Double getCurveTop() {
            return curveTop;
        }

        public void setCurveTop(@o0_2 Double setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"curveTop\" is null.");
            }
            this.curveTop = setterArg;
        }

        private @o0_2 SdkLocalizedText sdkLocalizedText;

        public @o0_2 SdkLocalizedText getSdkLocalizedText() {
            return sdkLocalizedText;
        }

        public void setSdkLocalizedText(@o0_2 SdkLocalizedText setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"sdkLocalizedText\" is null.");
            }
            this.sdkLocalizedText = setterArg;
        }

        private @o0_2 UiLocalizedText uiLocalizedText;

        public @o0_2 UiLocalizedText getUiLocalizedText() {
            return uiLocalizedText;
        }

        public void setUiLocalizedText(@o0_2 UiLocalizedText setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"uiLocalizedText\" is null.");
            }
            this.uiLocalizedText = setterArg;
        }

        /**
         * Sent as its index rather than its name. fromList maps the index back by position.
         */
        private @o0_2 HostCameraType cameraType;

        public @o0_2 HostCameraType getCameraType() {
            return cameraType;
        }

        public void setCameraType(@o0_2 HostCameraType setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"cameraType\" is null.");
            }
            this.cameraType = setterArg;
        }

        private @o0_2 Boolean isTutorialEnabled;

        public @o0_2 Boolean getIsTutorialEnabled() {
            return isTutorialEnabled;
        }

        public void setIsTutorialEnabled(@o0_2 Boolean setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"isTutorialEnabled\" is null.");
            }
            this.isTutorialEnabled = setterArg;
        }

        private @o0_2 Boolean shouldLoadLocalAsset;

        public @o0_2 Boolean getShouldLoadLocalAsset() {
            return shouldLoadLocalAsset;
        }

        public void setShouldLoadLocalAsset(@o0_2 Boolean setterArg) {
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
         * Nulls are accepted until build, which checks all twelve fields through the instance
         * setters.
         */
        public static final class Builder {

            private @q0_2 NativeInitData nativeInitData;

            @CanIgnoreReturnValue
            public @o0_2 Builder setNativeInitData(@o0_2 NativeInitData setterArg) {
                this.nativeInitData = setterArg;
                return this;
            }

            private @q0_2 String featureName;

            @CanIgnoreReturnValue
            public @o0_2 Builder setFeatureName(@o0_2 String setterArg) {
                this.featureName = setterArg;
                return this;
            }

            private @q0_2 String appName;

            @CanIgnoreReturnValue
            public @o0_2 Builder setAppName(@o0_2 String setterArg) {
                this.appName = setterArg;
                return this;
            }

            private @q0_2 String deviceID;

            @CanIgnoreReturnValue
            public @o0_2 Builder setDeviceID(@o0_2 String setterArg) {
                this.deviceID = setterArg;
                return this;
            }

            private @q0_2 String timerTemplate;

            @CanIgnoreReturnValue
            public @o0_2 Builder setTimerTemplate(@o0_2 String setterArg) {
                this.timerTemplate = setterArg;
                return this;
            }

            private @q0_2 String locale;

            @CanIgnoreReturnValue
            public @o0_2 Builder setLocale(@o0_2 String setterArg) {
                this.locale = setterArg;
                return this;
            }

            private @q0_2 Double curveTop;

            @CanIgnoreReturnValue
            public @o0_2 Builder setCurveTop(@o0_2 Double setterArg) {
                this.curveTop = setterArg;
                return this;
            }

            private @q0_2 SdkLocalizedText sdkLocalizedText;

            @CanIgnoreReturnValue
            public @o0_2 Builder setSdkLocalizedText(@o0_2 SdkLocalizedText setterArg) {
                this.sdkLocalizedText = setterArg;
                return this;
            }

            private @q0_2 UiLocalizedText uiLocalizedText;

            @CanIgnoreReturnValue
            public @o0_2 Builder setUiLocalizedText(@o0_2 UiLocalizedText setterArg) {
                this.uiLocalizedText = setterArg;
                return this;
            }

            private @q0_2 HostCameraType cameraType;

            @CanIgnoreReturnValue
            public @o0_2 Builder setCameraType(@o0_2 HostCameraType setterArg) {
                this.cameraType = setterArg;
                return this;
            }

            private @q0_2 Boolean isTutorialEnabled;

            @CanIgnoreReturnValue
            public @o0_2 Builder setIsTutorialEnabled(@o0_2 Boolean setterArg) {
                this.isTutorialEnabled = setterArg;
                return this;
            }

            private @q0_2 Boolean shouldLoadLocalAsset;

            @CanIgnoreReturnValue
            public @o0_2 Builder setShouldLoadLocalAsset(@o0_2 Boolean setterArg) {
                this.shouldLoadLocalAsset = setterArg;
                return this;
            }

            public @o0_2 InitializeMessage build() {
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
         * Twelve entries, from nativeInitData at 0 to shouldLoadLocalAsset at 11. Every position
         * must agree with fromList below and with the peer's decoder.
         */
        @o0_2
        ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<Object>(12);
            // Nested messages are flattened to their lists. The camera type is written as its int
            // index, so BACK becomes 1.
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
         * Needs at least 12 entries or get throws IndexOutOfBoundsException. A null at any index
         * is rejected by the matching setter, except at index 9, which fails earlier on unboxing.
         */
        static @o0_2 InitializeMessage fromList(@o0_2 ArrayList<Object> list) {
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
            // Must arrive as a Double. There is no widening as for the Long fields, so an Integer
            // or Long at index 6 throws ClassCastException.
            pigeonResult.setCurveTop((Double) curveTop);
            Object sdkLocalizedText = list.get(7);
            pigeonResult.setSdkLocalizedText((sdkLocalizedText == null) ? null : SdkLocalizedText.fromList((ArrayList<Object>) sdkLocalizedText));
            Object uiLocalizedText = list.get(8);
            pigeonResult.setUiLocalizedText((uiLocalizedText == null) ? null : UiLocalizedText.fromList((ArrayList<Object>) uiLocalizedText));
            Object cameraType = list.get(9);
            // The index is mapped back by position in values(), so it works only while each
            // constant's index equals its declaration position (FRONT 0, BACK 1). The cast to int
            // needs an Integer, so a Long here throws ClassCastException. A null entry fails
            // unboxing with NullPointerException before the setter's check can run. A value
            // outside 0..1 throws ArrayIndexOutOfBoundsException.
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
         * message goes to RuntimeException and is read back through getMessage, as wrapError does.
         * code and details are kept as given.
         */
        public FlutterError(@o0_2 String code, @q0_2 String message, @q0_2 Object details) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }

    /**
     * Built when a reply is not a List. The channel name is placed in the message so the failing
     * call can be identified.
     */
    @o0_2
    protected static FlutterError createConnectionError(@o0_2 String channelName) {
        return new FlutterError("channel-error", "Unable to establish connection on channel: " + channelName + ".", "");
    }

    /**
     * Converts an exception into the three-element error list sent over a channel.
     */
    @o0_2
    protected static ArrayList<Object> wrapError(@o0_2 Throwable exception) {
        // The result always has three entries in the order code, message, details. This is the
        // layout the parse methods below read back.
        ArrayList<Object> errorList = new ArrayList<Object>(3);
        if (exception instanceof FlutterError) {
            FlutterError error = (FlutterError) exception;
            errorList.add(error.code);
            errorList.add(error.getMessage());
            errorList.add(error.details);
        } else {
            // For exceptions other than FlutterError, toString fills the code slot and the simple
            // class name fills the message slot. The details slot gets cause plus stack trace. For
            // new IllegalStateException("x") that gives "java.lang.IllegalStateException: x", then
            // "IllegalStateException", then the "Cause: null, Stacktrace: ..." text.
            errorList.add(exception.toString());
            errorList.add(exception.getClass().getSimpleName());
            errorList.add(
                    "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        }
        return errorList;
    }

    public interface Reply<T> {
        void success(@o0_2 T reply);

        void onError(@o0_2 Throwable error);
    }

    /**
     * The parse methods below call exactly one of onSuccess or onError for each reply.
     */
    public interface VoidReply {
        void onSuccess();

        void onError(@o0_2 Throwable error);
    }

    public interface NullableReply<T> {
        void success(@q0_2 T reply);

        void onError(@o0_2 Throwable error);
    }

    /**
     * Adds type bytes 128 to 134 for the seven message classes on top of its superclass. g and p
     * must use the same byte for each class, and a byte must keep its meaning as long as the peer
     * decodes with this table.
     */
    private static class FlutterCodec extends cl0.q_2 {
        public static final FlutterCodec INSTANCE = new FlutterCodec();

        @Override
        protected Object g(byte type, @o0_2 ByteBuffer buffer) {
            switch (type) {
                // write(128) in p emits the byte 0x80, which reads back as the signed byte -128.
                // The (byte) casts make each case label hold that signed value, so 128 through 134
                // in p pair with these cases.
                case (byte) 128:
                    // The body after each type byte is the toList form, so every case rebuilds the
                    // object through the matching fromList.
                    return InitializeMessage.fromList((ArrayList<Object>) f(buffer));

                case (byte) 129:
                    return ChallengeData.fromList((ArrayList<Object>) f(buffer));

                case (byte) 130:
                    return NativeInitData.fromList((ArrayList<Object>) f(buffer));

                case (byte) 131:
                    return SdkLocalizedText.fromList((ArrayList<Object>) f(buffer));

                case (byte) 132:
                    return TextStyle.fromList((ArrayList<Object>) f(buffer));

                case (byte) 133:
                    return LocalizedValue.fromList((ArrayList<Object>) f(buffer));

                case (byte) 134:
                    return UiLocalizedText.fromList((ArrayList<Object>) f(buffer));

                default:
                    // Bytes outside 128 to 134 go to the superclass unchanged.
                    return super.g(type, buffer);
            }
        }

        @Override
        protected void p(@o0_2 ByteArrayOutputStream stream, Object value) {
            // All seven classes are final, so no value matches two branches and the order of these
            // checks does not matter.
            if (value instanceof InitializeMessage) {
                // The type byte comes first, then the positional list from toList. g reads them
                // back in the same order.
                stream.write(128);
                p(stream, ((InitializeMessage) value).toList());
            } else if (value instanceof ChallengeData) {
                stream.write(129);
                p(stream, ((ChallengeData) value).toList());
            } else if (value instanceof NativeInitData) {
                stream.write(130);
                p(stream, ((NativeInitData) value).toList());
            } else if (value instanceof SdkLocalizedText) {
                stream.write(131);
                p(stream, ((SdkLocalizedText) value).toList());
            } else if (value instanceof TextStyle) {
                stream.write(132);
                p(stream, ((TextStyle) value).toList());
            } else if (value instanceof LocalizedValue) {
                stream.write(133);
                p(stream, ((LocalizedValue) value).toList());
            } else if (value instanceof UiLocalizedText) {
                stream.write(134);
                p(stream, ((UiLocalizedText) value).toList());
            } else {
                super.p(stream, value);
            }
        }
    }

    /**
     * Sends calls to the Flutter side over channels named
     * dev.flutter.pigeon.businessapp.BEyeFlutterApi plus the method name. Each name must match the
     * one the Flutter side listens on.
     */
    public static class BEyeFlutterApi {
        private final @o0_2 cl0.e_2 binaryMessenger;

        public BEyeFlutterApi(@o0_2 cl0.e_2 argBinaryMessenger) {
            this.binaryMessenger = argBinaryMessenger;
        }

        /**
         * The codec used by BEyeFlutterApi.
         */
        static @o0_2 cl0.l_2<Object> getCodec() {
            // Outgoing InitializeMessage values need this codec. HostCodec reads the same bytes as
            // other classes, so substituting it would decode into the wrong types.
            return FlutterCodec.INSTANCE;
        }

        /**
         * Sends the initialization data to Flutter.
         */
        public void initialize(@o0_2 InitializeMessage initMessageArg, @o0_2 VoidReply callback) {
            // A new channel object is made per call from the messenger, the channel name and this
            // class's codec.
            cl0.b_2<Object> channel =
                    new cl0.b_2<>(
                            binaryMessenger, "dev.flutter.pigeon.businessapp.BEyeFlutterApi.initialize", getCodec());
            // The single argument travels as a one-element list, which the receiving side reads by
            // position.
            channel.g(
                    new ArrayList<Object>(Collections.singletonList(initMessageArg)),
                    channelReply -> parseInitializeReply(callback, channelReply));
        }

        /**
         * A List reply with more than one entry is an error in wrapError's layout of code, message
         * and details. An empty or one-element list counts as success. Anything that is not a
         * List, null included, becomes a channel-error FlutterError naming this channel.
         */
        private static void parseInitializeReply(VoidReply reply, Object channelReply) {
            if (channelReply instanceof List) {
                List<Object> listReply = (List<Object>) channelReply;
                if (listReply.size() > 1) {
                    // An error list needs three entries, and each is cast to String. A details
                    // value of any other non-null type throws ClassCastException here, before
                    // onError is called.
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
        public void toggleCamera(@o0_2 Boolean isActiveArg, @o0_2 VoidReply callback) {
            cl0.b_2<Object> channel =
                    new cl0.b_2<>(
                            binaryMessenger, "dev.flutter.pigeon.businessapp.BEyeFlutterApi.toggleCamera", getCodec());
            // As in initialize, the Boolean argument travels alone in a one-element list.
            channel.g(
                    new ArrayList<Object>(Collections.singletonList(isActiveArg)),
                    channelReply -> parseToggleCameraReply(callback, channelReply));
        }

        /**
         * Follows the same reply rules as parseInitializeReply, with the toggleCamera channel name
         * in the connection error.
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
     * Type bytes 128 and 129 here mean EventMessage and ResultMessage. FlutterCodec uses the same
     * two bytes for InitializeMessage and ChallengeData, so each channel has to use the codec its
     * peer encodes with. The private constructor keeps INSTANCE the only instance.
     */
    static class HostCodec extends cl0.q_2 {
        public static final HostCodec INSTANCE = new HostCodec();

        private HostCodec() {
        }

        @Override
        protected Object g(byte type, @o0_2 ByteBuffer buffer) {
            // Matches the signed bytes the same way FlutterCodec.g does.
            switch (type) {
                case (byte) 128:
                    return EventMessage.fromList((ArrayList<Object>) f(buffer));

                case (byte) 129:
                    return ResultMessage.fromList((ArrayList<Object>) f(buffer));

                default:
                    return super.g(type, buffer);
            }
        }

        @Override
        protected void p(@o0_2 ByteArrayOutputStream stream, Object value) {
            if (value instanceof EventMessage) {
                stream.write(128);
                p(stream, ((EventMessage) value).toList());
            } else if (value instanceof ResultMessage) {
                stream.write(129);
                p(stream, ((ResultMessage) value).toList());
            } else {
                super.p(stream, value);
            }
        }
    }

    /**
     * Operations the Flutter side invokes on the host. sendResult and sendEvent take the two
     * classes HostCodec encodes.
     */
    public interface BEyeHostApi {

        void showError(@o0_2 HostCamErrorCode errorCode);

        void showGesture();

        void startCamera();

        void stopCamera();

        void switchCamera();

        void startLoading();

        void stopLoading();

        void onComplete();

        void onCameraReady();

        void sendResult(@o0_2 ResultMessage message);

        void sendEvent(@o0_2 EventMessage message);
    }

    /**
     * Generated class from Pigeon that represents data sent in messages.
     */
    public static final class NativeInitData {

        /**
         * All five fields are required. build and fromList reject a null in any of them.
         */
        private @o0_2 String msisdn;

        public @o0_2 String getMsisdn() {
            return msisdn;
        }

        public void setMsisdn(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"msisdn\" is null.");
            }
            this.msisdn = setterArg;
        }

        /**
         * The list is stored and sent as passed, with no copy. toList does not flatten its
         * ChallengeData elements, so they stay objects of the type FlutterCodec.p tags with 129.
         */
        private @o0_2 List<ChallengeData> challengeList;

        public @o0_2 List<ChallengeData> getChallengeList() {
            return challengeList;
        }

        public void setChallengeList(@o0_2 List<ChallengeData> setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"challengeList\" is null.");
            }
            this.challengeList = setterArg;
        }

        private @o0_2 String accessToken;

        public @o0_2 String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"accessToken\" is null.");
            }
            this.accessToken = setterArg;
        }

        private @o0_2 String baseUrl;

        public @o0_2 String getBaseUrl() {
            return baseUrl;
        }

        public void setBaseUrl(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"baseUrl\" is null.");
            }
            this.baseUrl = setterArg;
        }

        private @o0_2 Long expireInSeconds;

        public @o0_2 Long getExpireInSeconds() {
            return expireInSeconds;
        }

        public void setExpireInSeconds(@o0_2 Long setterArg) {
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

            private @q0_2 String msisdn;

            @CanIgnoreReturnValue
            public @o0_2 Builder setMsisdn(@o0_2 String setterArg) {
                this.msisdn = setterArg;
                return this;
            }

            private @q0_2 List<ChallengeData> challengeList;

            @CanIgnoreReturnValue
            public @o0_2 Builder setChallengeList(@o0_2 List<ChallengeData> setterArg) {
                this.challengeList = setterArg;
                return this;
            }

            private @q0_2 String accessToken;

            @CanIgnoreReturnValue
            public @o0_2 Builder setAccessToken(@o0_2 String setterArg) {
                this.accessToken = setterArg;
                return this;
            }

            private @q0_2 String baseUrl;

            @CanIgnoreReturnValue
            public @o0_2 Builder setBaseUrl(@o0_2 String setterArg) {
                this.baseUrl = setterArg;
                return this;
            }

            private @q0_2 Long expireInSeconds;

            @CanIgnoreReturnValue
            public @o0_2 Builder setExpireInSeconds(@o0_2 Long setterArg) {
                this.expireInSeconds = setterArg;
                return this;
            }

            public @o0_2 NativeInitData build() {
                NativeInitData pigeonReturn = new NativeInitData();
                pigeonReturn.setMsisdn(msisdn);
                pigeonReturn.setChallengeList(challengeList);
                pigeonReturn.setAccessToken(accessToken);
                pigeonReturn.setBaseUrl(baseUrl);
                pigeonReturn.setExpireInSeconds(expireInSeconds);
                return pigeonReturn;
            }
        }

        @o0_2
        ArrayList<Object> toList() {
            // Indices run from msisdn at 0 to expireInSeconds at 4. challengeList is added as the
            // list itself.
            ArrayList<Object> toListResult = new ArrayList<Object>(5);
            toListResult.add(msisdn);
            toListResult.add(challengeList);
            toListResult.add(accessToken);
            toListResult.add(baseUrl);
            toListResult.add(expireInSeconds);
            return toListResult;
        }

        /**
         * Needs at least 5 entries, and each must be non-null.
         */
        static @o0_2 NativeInitData fromList(@o0_2 ArrayList<Object> list) {
            NativeInitData pigeonResult = new NativeInitData();
            Object msisdn = list.get(0);
            pigeonResult.setMsisdn((String) msisdn);
            Object challengeList = list.get(1);
            // This is an unchecked cast, and the element type is not checked here.
            pigeonResult.setChallengeList((List<ChallengeData>) challengeList);
            Object accessToken = list.get(2);
            pigeonResult.setAccessToken((String) accessToken);
            Object baseUrl = list.get(3);
            pigeonResult.setBaseUrl((String) baseUrl);
            Object expireInSeconds = list.get(4);
            // Same Integer or Long widening as ChallengeData, so Integer 300 becomes Long 300.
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
         * Required. It must arrive as a Boolean, and null is rejected by the setter.
         */
        private @o0_2 Boolean isSuccess;

        public @o0_2 Boolean getIsSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(@o0_2 Boolean setterArg) {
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

            private @q0_2 Boolean isSuccess;

            @CanIgnoreReturnValue
            public @o0_2 Builder setIsSuccess(@o0_2 Boolean setterArg) {
                this.isSuccess = setterArg;
                return this;
            }

            public @o0_2 ResultMessage build() {
                ResultMessage pigeonReturn = new ResultMessage();
                pigeonReturn.setIsSuccess(isSuccess);
                return pigeonReturn;
            }
        }

        @o0_2
        ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<Object>(1);
            toListResult.add(isSuccess);
            return toListResult;
        }

        static @o0_2 ResultMessage fromList(@o0_2 ArrayList<Object> list) {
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

        private @o0_2 String eventType;

        public @o0_2 String getEventType() {
            return eventType;
        }

        public void setEventType(@o0_2 String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"eventType\" is null.");
            }
            this.eventType = setterArg;
        }

        /**
         * data is optional. A null map passes through build, toList and fromList unchanged.
         */
        private @q0_2 Map<String, Object> data;

        public @q0_2 Map<String, Object> getData() {
            return data;
        }

        public void setData(@q0_2 Map<String, Object> setterArg) {
            this.data = setterArg;
        }

        /**
         * Constructor is non-public to enforce null safety; use Builder.
         */
        EventMessage() {
        }

        public static final class Builder {

            private @q0_2 String eventType;

            @CanIgnoreReturnValue
            public @o0_2 Builder setEventType(@o0_2 String setterArg) {
                this.eventType = setterArg;
                return this;
            }

            private @q0_2 Map<String, Object> data;

            @CanIgnoreReturnValue
            public @o0_2 Builder setData(@q0_2 Map<String, Object> setterArg) {
                this.data = setterArg;
                return this;
            }

            public @o0_2 EventMessage build() {
                EventMessage pigeonReturn = new EventMessage();
                pigeonReturn.setEventType(eventType);
                pigeonReturn.setData(data);
                return pigeonReturn;
            }
        }

        @o0_2
        ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<Object>(2);
            toListResult.add(eventType);
            toListResult.add(data);
            return toListResult;
        }

        static @o0_2 EventMessage fromList(@o0_2 ArrayList<Object> list) {
            EventMessage pigeonResult = new EventMessage();
            Object eventType = list.get(0);
            pigeonResult.setEventType((String) eventType);
            Object data = list.get(1);
            // This is an unchecked cast. Neither the keys nor the values are checked here.
            pigeonResult.setData((Map<String, Object>) data);
            return pigeonResult;
        }
    }

    /** Enum representing the camera type. */
    public enum HostCameraType {
        /**
         * Keep each index equal to the constant's position. InitializeMessage.fromList decodes
         * through values()[index], so reordering constants without renumbering them would decode
         * to the wrong camera.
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
         * The indices run 0 to 11 in declaration order, so each equals the constant's ordinal().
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
