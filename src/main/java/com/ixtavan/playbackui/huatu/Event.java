/*
 * Plain payload classes nested under one holder, with public fields and no behaviour. Several
 * carry no fields at all, so only their type says what happened; the rest carry ids, positions or
 * times.
 */
package com.ixtavan.playbackui.huatu;

public class Event {

    public static class messageUpdata {
    }

    public static class upDataMineBean {
    }
    /**
     * Holds a payment string and whether it succeeded, both left for the sender to fill in.
     */
    public static class payState {
        public String payment;
        public boolean isSuccessful;
    }

    public static class livefinsh {
    }

    public static class chooseMedicalId {
        public int medicalId;
        public String medicalName;
    }

    public static class finshExaminationChooseActivityClass {
    }

    public static class comeVideo {
        public String taskid;
    }

    public static class comeLiving {
        public String taskid;
    }

    public static class comePlayback {
        public String taskid;
    }


    /**
     * The constructor takes position before lessonId, the reverse of the field order.
     */
    public static class NotifyCatalogStudyStatusChanged {
        public String lessonId;
        public int position;

        public NotifyCatalogStudyStatusChanged(int position, String lessonId) {
            this.position = position;
            this.lessonId = lessonId;
        }
    }

    /**
     * This event and NotifyReplayInfoEvent have the same three fields, so only the class type
     * tells them apart.
     */
    public static class ReplayPlayPositionEvent {
        public long roomId;
        public long time;
        public int position;
    }

    public static class NotifyReplayInfoEvent {
        public long roomId;
        public long time;
        public int position;
    }

    /**
     * The only field here is set through the constructor.
     */
    public static class NotifyAppReplayIdEvent {
        public long roomId;

        public NotifyAppReplayIdEvent(long roomId) {
            this.roomId = roomId;
        }
    }


    public static class ReplayFinishEvent {
    }
}
