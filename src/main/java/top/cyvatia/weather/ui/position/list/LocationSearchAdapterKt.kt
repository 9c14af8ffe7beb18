package top.cyvatia.weather.ui.position.list
