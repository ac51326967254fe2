package com.melnonex.api.pojo;

/** Reply of a user's recent-developments query; nothing reads its content yet. */
public class PersonMessage {
}
