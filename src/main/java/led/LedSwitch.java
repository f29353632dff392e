package led;

/**
 * The terminal's LED driver that LedController switches on models without the broadcast LED
 * service. The terminal hands it in (LedController.ledSwitch); nothing here creates one.
 */
public interface LedSwitch {
    /**
     * One method per LED colour; true lights it, false turns it off.
     */
    void setRed(boolean on);

    void setGreen(boolean on);

    void setBlue(boolean on);

    void setYellow(boolean on);
}
