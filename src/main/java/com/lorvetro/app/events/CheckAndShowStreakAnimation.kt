package com.lorvetro.app.events

//Used to check if the Animation was displayed for Today or not and show if not
class CheckAndShowStreakAnimation
