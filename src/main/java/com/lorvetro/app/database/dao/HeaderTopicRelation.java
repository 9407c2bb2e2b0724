package com.lorvetro.app.database.dao;

//Holds the tag, label and priority of a header topic
public class HeaderTopicRelation
{
    //Priority of the header topic, may be null
    private Integer priority;
    //Label of the header topic
    private String label;
    //Tag of the header topic
    private String tag;

    /**
     * Arguments run tag, label, priority, which differs from the field order. Priority may be
     * null, and none of the values is checked.
     */
    public HeaderTopicRelation(String tag,String label,Integer priority)
    {
        this.tag = tag;
        this.label = label;
        this.priority = priority;
    }

    public Integer getPriority(){
        return priority;
    }

    public String getLabel(){
        return label;
    }

    public String getTag()
    {
        return tag;
    }

    public void setPriority(Integer priority){
        this.priority = priority;
    }

    public void setLabel(String label){
        this.label = label;
    }

    public void setTag(String tag)
    {
        this.tag = tag;
    }
}
