/*
 * checkCommand throws NullPointerException when the owner's keyLabel has two characters or fewer.
 * Otherwise it reports an invalid-input error to the owner, and throws again if checkCmdId(null)
 * returns true.
 */
package pos.sdk;

import java.util.ArrayList;

public final class RequestGuard {
	public final PosCore owner;

	public RequestGuard(PosCore instance) {
		new ArrayList<>();
		owner = instance;
	}

	public final void checkCommand(BasePosDevice posDevice, int index) {
		owner.getClass();
		index = owner.keyLabel.length();
		if (index <= 2) {
			throw new NullPointerException();
		}
		owner.notifyError(PosCore.ErrorCode2.INPUT_INVALID);

		if (owner.checkCmdId(null)) {
			throw new NullPointerException();
		}
	}
}
