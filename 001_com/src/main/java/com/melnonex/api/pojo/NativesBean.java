package com.melnonex.api.pojo;

import java.io.Serializable;
import java.util.List;

import pojo.Note;

/** A page of the "same-city people" list and the recommendation mode the server used for it. */
public class NativesBean implements Serializable {
    private String recommendCategory;
    private List<NativeInfoListBean> nativeInfoList;

    public String getRecommendCategory() {
        return recommendCategory;
    }

    public List<NativeInfoListBean> getNativeInfoList() {
        return nativeInfoList;
    }

    /** One person; recommendType 2 is a group entry, 0 a recommended person. */
    public static class NativeInfoListBean implements Serializable {
        private long userId;
        private String nickName;
        private String headImg;
        private int sex;
        private String generation;
        private String industry;
        private List<String> hobbyList;
        private String personalProfile;
        private String distance;
        private int recommendType;
        private DynamicBean dynamic;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getGeneration() {
            return generation;
        }

        public void setGeneration(String generation) {
            this.generation = generation;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public List<String> getHobbyList() {
            return hobbyList;
        }

        public void setHobbyList(List<String> hobbyList) {
            this.hobbyList = hobbyList;
        }

        public String getPersonalProfile() {
            return personalProfile;
        }

        public void setPersonalProfile(String personalProfile) {
            this.personalProfile = personalProfile;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public int getRecommendType() {
            return recommendType;
        }

        public void setRecommendType(int recommendType) {
            this.recommendType = recommendType;
        }

        public DynamicBean getDynamic() {
            return dynamic;
        }

        public void setDynamic(DynamicBean dynamic) {
            this.dynamic = dynamic;
        }

        /** The person's latest activity: type "note" with a note, otherwise a post. */
        public static class DynamicBean implements Serializable {
            private String type;
            private Note note;
            private PostBean post;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public Note getNote() {
                return note;
            }

            public void setNote(Note note) {
                this.note = note;
            }

            public PostBean getPost() {
                return post;
            }
        }

        public static class PostBean implements Serializable {
            private List<ImgBean> imgList;

            public List<ImgBean> getImgList() {
                return imgList;
            }
        }

        /** A picture of a post, with the id of the post it opens. */
        public static class ImgBean implements Serializable {
            private String id;
            private String imgUrl;

            public String getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
