package app.util2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import androidx.fragment.app.DialogFragment;

import app.dialog.ForcedSimDialog;

import com.prinonia.businessapp.R;
import com.prinonia.businessapp.ui.activity.BaseActivity;
import com.prinonia.businessapp.ui.fragments.SettingsDialogFragment;

import androidx.core.content.ContextCompat;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.Set;

public class SimUtils {

    /**
     * Shows a dialog explaining why the phone permission is needed.
     */
    public static void showPhonePermissionDialog(BaseActivity activity){
        final SettingsDialogFragment dialog = SettingsDialogFragment.newInstance(
                activity.getString(R.string.simbinding_telephone_permission_title),
                activity.getString(R.string.simbinding_telephone_permission_body),
                activity.getString(R.string.button_setting),
                activity.getString(R.string.button_cancel));
        dialog.setListener(new SettingsDialogFragment.SettingsDialogListener() {
            @Override
            public void onPositive(DialogFragment fragment) {
                dialog.dismiss();
            }

            // The negative callback both dismisses the dialog and opens this app's details page in
            // system settings.
            @Override
            public void onNegative(DialogFragment fragment) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                // The activity's result handler must match request code 1211.
                activity.startActivityForResult(intent, 1211);
            }
        });
        activity.addFragment(dialog);
    }

    /**
     * Without READ_PHONE_STATE this returns the empty wrapper. With it, it returns a set that may
     * be empty, so callers can tell the two cases apart.
     */
    public static Optional<Set<Integer>> getActiveSubscriptionIds(Context context) {
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            final SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(
                    Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            final List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
            // The set collapses duplicate subscription ids. A null list and null entries are
            // skipped.
            Set<Integer> intList = new HashSet<>();
            if (subscriptionInfoList!= null) {
                for (final SubscriptionInfo subscriptionInfo:subscriptionInfoList ) {
                    if (subscriptionInfo != null) {
                        intList.add(subscriptionInfo.getSubscriptionId());
                    }
                }
            }
            return Optional.of(intList);
        }else{
            return Optional.empty();
        }
    }

    /** Get the ICC ID associated with the SIM card in slot 0.
     * @param context the application context
     * @return the ICC ID wrapped in an {@link Optional}, or empty if not available
     */
    private static Optional<String> getIccIdForSlot0(Context context) {
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            // Only slot index 0 is queried. A SIM in any other slot gives the empty result.
            int slot0 = 0;
            SubscriptionManager subscriptionManager =
                    (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            SubscriptionInfo info = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot0);
            if (info != null) {
                return Optional.ofNullable(info.getIccId());
            }
        }
        return Optional.empty();
    }

    /**
     * Get the SIM identifier from slot 0.
     *
     * <p>This will first try to get the ICC ID, and if not available, will fall back to an
     * identifier based on ANDROID_ID and subscription ID. If neither can be obtained, an empty
     * {@link Optional} will be returned.
     *
     * @param context the application context
     * @return the SIM identifier wrapped in an {@link Optional}, or empty if neither ICC ID nor
     *     subscription-based identifier can be obtained
     */
    public static Optional<String> getSimIdentifier(Context context) {
        Optional<String> simNumber = getIccIdForSlot0(context);
        // The wrapper itself, not the unwrapped value, is written into the log line.
        timber.log.Timber.tag("SIM-INFO").i("IccId: %s", simNumber);

        // Falls back to the ANDROID_ID-based identifier when any of these three checks on the ICC
        // ID result holds. The fallback can itself be empty.
        if (!simNumber.isPresent() || simNumber.isEmpty() || simNumber.get().isEmpty()) {
            simNumber = getSubscriptionIdentifier(context);
            timber.log.Timber.tag("SIM-INFO").i("SubscriptionId: %s", simNumber);
        }
        return simNumber;
    }

    /**
     * Get an identifier based on ANDROID_ID and subscription ID from slot 0.
     *
     * <p>This method combines the device's ANDROID_ID with the subscription ID. An empty
     * {@link Optional} is returned if the phone state permission is missing or slot 0 has no
     * active subscription.
     *
     * @param context the application context
     * @return the identifier wrapped in an {@link Optional}, or empty if it cannot be built
     */
    private static Optional<String> getSubscriptionIdentifier(Context context) {
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            int slot0 = 0;
            SubscriptionManager subscriptionManager =
                    (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            SubscriptionInfo info = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot0);
            if (info != null) {

                int subscriptionId = info.getSubscriptionId();
                String androidId = Settings.Secure.getString(
                        context.getContentResolver(), Settings.Secure.ANDROID_ID);
                // There is no separator between the parts. For example, ANDROID_ID "a1b2" with
                // subscription 3 gives "a1b23". Locale.US keeps the digits ASCII, and a null
                // ANDROID_ID is written as "null".
                return Optional.of(String.format(Locale.US, "%s%d", androidId, subscriptionId));
            }
        }
        return Optional.empty();
    }

    public static boolean needsSimBinding(Context context) {
        // Also true when READ_PHONE_STATE is missing, because isSimSlotActive then returns false.
        return !isSimSlotActive(context);
    }

    public static boolean isSimSlotActive(Context context) {
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            int slot0 = 0;
            SubscriptionManager subscriptionManager =
                    (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            SubscriptionInfo info = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot0);
            // Active means slot 0 has an active subscription. Other slots are not consulted.
            return info != null;
        }
        return false;
    }


    public static boolean hasPhoneStatePermission(Context context) {
        return ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void showForcedSimDialog(BaseActivity activity) {
        ForcedSimDialog simLimitDialog = new ForcedSimDialog();
        // The tag "ForcedSIMDialog" identifies this dialog in the fragment manager.
        simLimitDialog.show(activity.getSupportFragmentManager(), "ForcedSIMDialog");
    }
}
