/*
 * Drives one ComboAction over time: play or playAt starts a per-player timer spanning offset plus
 * total duration and applies the first pose, then each update reads elapsed or remaining time and
 * applies that pose to the player's ActionDate, which getActionDate exposes. When the timer
 * expires, update applies the final pose once and release drops the state to 5, so later updates
 * do nothing until play runs again. A ComboAction must be set before play.
 */
package com.dx.action;

import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Logger;
import com.dx.dxopengl.TimerManager;

public class ActionPlayer {

    ComboAction comboAction;
    /**
     * 1 means playing and 5 stopped; setComboAction and release both return to 5.
     */
    public int state = 5;
    boolean reverse = false;
    TimerManager clock = Globals.timers;
    /**
     * Each player claims its own timer slot when constructed.
     */
    int clockId = clock.allocTimer();
    private ActionDate actionDate = new ActionDate();

    private void setState(int s)
    {
        state = s;
    }

    public void play() {
        setState(1);
        if( comboAction != null ) {
            clock.startTimer(clockId, comboAction.getOffset() + comboAction.getTotalDuration());
            actionDate.reset();
            if( reverse ) {
                // Reverse playback starts from the end pose.
                comboAction.applyTo(comboAction.getTotalDuration(), actionDate);
            } else {
                comboAction.applyTo(0, actionDate);
            }
        } else {
            Logger.logInfo("Play Error ComboAction = NULL ");
        }
    }
    
    public void playAt(float speed) {
        setState(1);
        if( comboAction != null ) {
            clock.startTimer(clockId, comboAction.getOffset() + comboAction.getTotalDuration(), speed);
            actionDate.reset();
            if( reverse ) {
                comboAction.applyTo(comboAction.getTotalDuration(), actionDate);
            } else {
                comboAction.applyTo(0, actionDate);
            }
        } else {
            Logger.logInfo("Play Error ComboAction = NULL ");
        }        
    }

    public void setComboAction(ComboAction ca) {
        setState(5);
        comboAction = ca;
    }

    public void release() {
        setState(5);
        clock.pauseTimer(clockId);
    }

    public boolean isPlaying() { return 1 == state; }

    public void update() {
        if( comboAction != null ) {
            int elapsed = 0;
            if( clock.isExpired(clockId) ) {
                int t = ( reverse ? 0 : comboAction.getTotalDuration() );
                release();
                comboAction.applyTo(t, actionDate);
            }else if( reverse ) {
                // Reverse runs on remaining time, so the pose goes from end to start: with total
                // 400 and 150 remaining, applyTo receives 150.
                elapsed = clock.getRemaining(clockId) - comboAction.getOffset();
            } else {
                elapsed = clock.getElapsed(clockId) - comboAction.getOffset();
            }

            // Clamping covers the offset period before the actions begin.
            if( elapsed < 0 ) { elapsed = 0; }

            switch(state) {
                case 1: 
                    comboAction.applyTo(elapsed, actionDate);
                    break;
                default:
                    break;
            }
        }
    }



    public ActionDate getActionDate() {
        if (actionDate == null) {
            Logger.logInfo("getActionDate Error ActionDate = NULL ");
            return ActionDate.DEFAULT;
        }
        return actionDate;
    }

    public ComboAction getComboAction() {
        if( comboAction == null )
        {
            Logger.logInfo("getComboAction Error ComboAction = NULL ");
            return ComboAction.EMPTY;
        }
        return comboAction;
    }

}
