// Stand-in for the Baijiayun live core (com.baijiahulian.livecore): a user who enters a live room.
package com.baijiahulian.livecore.models.imodels;

public interface IUserModel {
}
