/*
 * Carries either a correctness result or a finish state with an index, depending on which
 * constructor built it.
 */
package com.solnerel.eutzclryk.jiakao.api.ui.event;

public class DrivingEvent {

    private boolean isCorrect;
    private boolean isFinish = false;
    private int index;

    public DrivingEvent(boolean isCorrect){
        this.isCorrect = isCorrect;
    }
    /**
     * Leaves isCorrect false. The one-argument form leaves isFinish false and index 0.
     */
    public DrivingEvent(boolean isFinish,int index){
        this.isFinish = isFinish;
        this.index = index;
    }
    public static DrivingEvent getInstance(boolean isCorrect){
       return new DrivingEvent(isCorrect);
    }

    public int getIndex() {
        return index;
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    public boolean isFinish() {
        return isFinish;
    }
}
