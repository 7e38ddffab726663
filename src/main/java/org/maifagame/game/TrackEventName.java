/*
 * Lists the event names and level steps that DCHelper.trackEvent tells apart, and Lua must send
 * these strings exactly.
 */
package org.maifagame.game;

/** The event names and level steps that Lua passes to DCHelper.trackEvent. */
public class TrackEventName {
    public static final String EVENTNAME_REGISTER = "register";
    public static final String EVENTNAME_LOGIN = "login";
    public static final String EVENTNAME_BUY = "buy";
    public static final String EVENTNAME_GET = "get";
    public static final String EVENTNAME_CONSUME = "consume";
    public static final String EVENTNAME_LEVELUP = "levelup";
    public static final String EVENTNAME_LEVEL = "level";
    public static final String EVENTNAME_PURCHASE = "purchase";
    /**
     * Spelled custome. DCHelperTest shows this event forwards every JSON key, name included, to
     * DCEvent.onEvent.
     */
    public static final String EVENTNAME_CUSTOME = "custome";

    /**
     * These are read from the level event's step key, and DCHelperTest shows that any other step
     * sends nothing.
     */
    public static final String LEVELSTEP_BEGIN = "begin";
    public static final String LEVELSTEP_FAIL = "fail";
    public static final String LEVELSTEP_COMPLETE = "complete";
}
